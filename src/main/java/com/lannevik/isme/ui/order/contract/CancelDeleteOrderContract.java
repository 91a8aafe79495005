/*
 * Groups the view, model and presenter types for cancelling and deleting an order. A presenter is
 * built from one model and one view; for each action the model turns a SecretRequestBean into an
 * rx Observable of a ResponseBean, and the view gets the matching response bean.
 */
package com.lannevik.isme.ui.order.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface CancelDeleteOrderContract {
    interface CancelDeleteOrderView extends BaseView {
        void showDeleteOrder(DeleteOrderRespBean bean);

        void showCancelOrder(CancelOrderRespBean bean);
    }

    interface CancelDeleteOrderModel extends BaseModel {
        Observable<ResponseBean<DeleteOrderRespBean>> requestDeleteOrder(SecretRequestBean reqBean);

        Observable<ResponseBean<CancelOrderRespBean>> requestCancelOrder(SecretRequestBean reqBean);
    }

    /**
     * Abstract, so how each action sends its request and delivers the result is left to a
     * subclass; the constructor only hands the model and view to BasePresenter.
     */
    abstract class CancelDeleteOrderPresenter extends BasePresenter<CancelDeleteOrderModel, CancelDeleteOrderView> {
        public CancelDeleteOrderPresenter(CancelDeleteOrderModel model, CancelDeleteOrderView view) {
            super(model, view);
        }

        public abstract void deleteOrder(SecretRequestBean reqBean);

        public abstract void cancelOrder(SecretRequestBean reqBean);
    }
}
