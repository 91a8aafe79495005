/*
 * Adapts the RxJava completion callback of a payment request: when the stream completes, call()
 * forwards to the owning PayPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class PayCompleteAction implements rx.functions.Action0 {

    private final PayPresenter presenter;

    private PayCompleteAction(PayPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(PayPresenter presenter) {
        return new PayCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
