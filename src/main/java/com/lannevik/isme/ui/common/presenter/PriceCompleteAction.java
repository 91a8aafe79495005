/*
 * Adapts the RxJava completion callback of a price request: when the stream completes, call()
 * forwards to the owning PricePresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class PriceCompleteAction implements rx.functions.Action0 {

    private final PricePresenter presenter;

    private PriceCompleteAction(PricePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(PricePresenter presenter) {
        return new PriceCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
