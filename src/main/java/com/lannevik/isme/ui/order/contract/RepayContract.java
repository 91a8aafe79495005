/*
 * Declares the view, model and presenter for repaying: the presenter is built from one RepayModel
 * and one RepayView, the model turns a SecretRequestBean into an rx Observable of a ResponseBean
 * holding a RepayRespBean, and the view receives a RepayRespBean through showRepay.
 */
package com.lannevik.isme.ui.order.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface RepayContract {
    interface RepayView extends BaseView {
        void showRepay(RepayRespBean bean);
    }

    interface RepayModel extends BaseModel {
        Observable<ResponseBean<RepayRespBean>> requestRepay(SecretRequestBean reqBean);
    }

    abstract class RepayPresenter extends BasePresenter<RepayModel, RepayView> {
        public RepayPresenter(RepayModel model, RepayView view) {
            super(model, view);
        }

        public abstract void repay(SecretRequestBean reqBean);
    }
}
