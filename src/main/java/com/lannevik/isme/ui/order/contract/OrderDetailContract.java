/*
 * Declares the view, model and presenter for one order's detail: the model turns a
 * SecretRequestBean into an rx Observable of a ResponseBean holding an OrderDetailRespBean, and
 * the view receives that bean to show.
 */
package com.lannevik.isme.ui.order.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.OrderDetailRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface OrderDetailContract {
    interface OrderDetailView extends BaseView {
        void showOrderDetail(OrderDetailRespBean bean);
    }

    interface OrderDetailModel extends BaseModel {
        Observable<ResponseBean<OrderDetailRespBean>> requestOrderDetail(SecretRequestBean reqBean);
    }

    abstract class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailView> {
        public OrderDetailPresenter(OrderDetailModel model, OrderDetailView view) {
            super(model, view);
        }

        /**
         * Takes the same SecretRequestBean type the model accepts, so a subclass can pass it
         * through unchanged.
         */
        public abstract void loadOrderDetail(SecretRequestBean reqBean);
    }
}
