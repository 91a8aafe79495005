package com.lannevik.isme.ui.order.contract.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.ui.order.contract.OrderContract;
import com.lannevik.isme.ui.order.contract.api.OrderApiModel;

public class OrderPresenterImpl extends OrderContract.OrderPresenter {
    public OrderPresenterImpl(OrderContract.OrderView view) {
        // The model is created here, so callers supply only the view.
        super(new OrderApiModel(), view);
    }

    @Override
    public void loadOrder(SecretRequestBean reqBean) {
        getView().showLoading();
        // The cast assumes wrap unwraps ResponseBean into OrderRespBean; any other element
        // throws ClassCastException.
        wrap(getModel().requestOrder(reqBean))
                .subscribe(t -> getView().showOrder((OrderRespBean) t), error -> onError((Throwable) error), () -> onCompleted());
    }
}
