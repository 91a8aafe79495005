/*
 * Drives order cancellation and deletion: each action shows loading on the view, gets the request
 * Observable from the CancelDeleteApiModel it creates, and passes it through the inherited wrap.
 * It then subscribes so the response reaches the view's matching show method, while errors and
 * completion go to the inherited onError and onCompleted.
 */
package com.lannevik.isme.ui.order.contract.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.order.contract.CancelDeleteOrderContract;
import com.lannevik.isme.ui.order.contract.api.CancelDeleteApiModel;

public class CancelDeleteOrderPresenterImpl extends CancelDeleteOrderContract.CancelDeleteOrderPresenter {
    public CancelDeleteOrderPresenterImpl(CancelDeleteOrderContract.CancelDeleteOrderView view) {
        super(new CancelDeleteApiModel(), view);
    }

    @Override
    public void deleteOrder(SecretRequestBean reqBean) {
        getView().showLoading();
        // Loading is shown before subscribing, so it covers the whole request.
        wrap(getModel().requestDeleteOrder(reqBean))
                .subscribe(t -> getView().showDeleteOrder(t), error -> onError(error), () -> onCompleted());
    }

    @Override
    public void cancelOrder(SecretRequestBean reqBean) {
        // Uses the same order of steps as deleteOrder, so loading also spans the cancel request.
        getView().showLoading();
        wrap(getModel().requestCancelOrder(reqBean))
                .subscribe(t -> getView().showCancelOrder(t), error -> onError(error), () -> onCompleted());
    }
}
