/*
 * Forwards a payment request's RxJava error to PayPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class PayErrorAction implements rx.functions.Action1 {

    private final PayPresenter presenter;

    private PayErrorAction(PayPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PayPresenter presenter) {
        return new PayErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
