/*
 * Declares the pay feature's contract: PayModel returns an Observable ResponseBean of PayRespBean
 * for a SecretRequestBean, and PayPresenter leaves loadPay abstract for a subclass that can make
 * that request and pass the result to showPay.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.PayRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface PayContract {
    public interface PayModel extends BaseModel {
        Observable<ResponseBean<PayRespBean>> fetchPay(SecretRequestBean pay);
    }

    public interface PayView extends BaseView {
        void showPay(PayRespBean pay);
    }

    public abstract class PayPresenter extends BasePresenter<PayModel, PayView> {

        public PayPresenter(PayModel model, PayView view) {
            super(model, view);
        }

        /**
         * Uses the same request type as fetchPay, so no conversion is needed before calling the
         * model.
         */
        public abstract void loadPay(SecretRequestBean pay);
    }
}
