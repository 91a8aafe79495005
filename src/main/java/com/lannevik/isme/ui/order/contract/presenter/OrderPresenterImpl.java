/*
 * Loads orders: loadOrder shows loading, passes the OrderApiModel's Observable through the
 * inherited wrap, and subscribes so the result reaches showOrder and errors and completion reach
 * onError and onCompleted.
 */
package com.lannevik.isme.ui.order.contract.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.order.contract.OrderContract;
import com.lannevik.isme.ui.order.contract.api.OrderApiModel;

public class OrderPresenterImpl extends OrderContract.OrderPresenter {
    public OrderPresenterImpl(OrderContract.OrderView view) {
        super(new OrderApiModel(), view);
    }

    @Override
    public void loadOrder(SecretRequestBean reqBean) {
        getView().showLoading();
        wrap(getModel().requestOrder(reqBean))
                .subscribe(t -> getView().showOrder(t), error -> onError(error), () -> onCompleted());
    }
}
