/*
 * Forwards a price request's RxJava error to PricePresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class PriceErrorAction implements rx.functions.Action1 {

    private final PricePresenter presenter;

    private PriceErrorAction(PricePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PricePresenter presenter) {
        return new PriceErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
