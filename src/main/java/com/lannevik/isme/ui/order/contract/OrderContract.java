/*
 * Declares the view, model and presenter for loading an order: the presenter is built from one
 * OrderModel and one OrderView, the model turns a SecretRequestBean into an rx Observable of a
 * ResponseBean holding an OrderRespBean, and the view receives an OrderRespBean through showOrder.
 */
package com.lannevik.isme.ui.order.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface OrderContract {
    interface OrderView extends BaseView {
        void showOrder(OrderRespBean bean);
    }

    interface OrderModel extends BaseModel {
        Observable<ResponseBean<OrderRespBean>> requestOrder(SecretRequestBean reqBean);
    }

    abstract class OrderPresenter extends BasePresenter<OrderModel, OrderView> {
        public OrderPresenter(OrderModel model, OrderView view) {
            super(model, view);
        }

        public abstract void loadOrder(SecretRequestBean reqBean);
    }
}
