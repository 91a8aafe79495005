/*
 * Declares the price feature's contract: PriceModel returns an Observable ResponseBean of
 * PriceRespBean for a SecretRequestBean, and PricePresenter leaves loadPrice abstract for a
 * subclass that can request it and pass the result to showPrice.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.PriceRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface PriceContract {
    public interface PriceModel extends BaseModel {
        Observable<ResponseBean<PriceRespBean>> fetchPrice(SecretRequestBean price);
    }

    public interface PriceView extends BaseView {
        void showPrice(PriceRespBean price);
    }

    public abstract class PricePresenter extends BasePresenter<PriceModel, PriceView> {

        public PricePresenter(PriceModel model, PriceView view) {
            super(model, view);
        }

        /**
         * Receives the request type that fetchPrice also takes, so it can be handed to the model
         * unchanged.
         */
        public abstract void loadPrice(SecretRequestBean price);
    }
}
