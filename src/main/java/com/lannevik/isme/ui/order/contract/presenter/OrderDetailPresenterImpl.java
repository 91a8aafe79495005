package com.lannevik.isme.ui.order.contract.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.order.contract.OrderDetailContract;
import com.lannevik.isme.ui.order.contract.api.OrderDetailApiModel;

public class OrderDetailPresenterImpl extends OrderDetailContract.OrderDetailPresenter {
    /**
     * The model is created here, so callers supply only the view.
     */
    public OrderDetailPresenterImpl(OrderDetailContract.OrderDetailView view) {
        super(new OrderDetailApiModel(), view);
    }

    @Override
    public void loadOrderDetail(SecretRequestBean reqBean) {
        getView().showLoading();
        wrap(getModel().requestOrderDetail(reqBean))
                .subscribe(t -> getView().showOrderDetail(t), error -> onError(error), () -> onCompleted());
    }
}
