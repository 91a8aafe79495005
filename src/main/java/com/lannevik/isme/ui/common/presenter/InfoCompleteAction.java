/*
 * Adapts the RxJava completion callback of an info request: when the stream completes, call()
 * forwards to the owning InfoPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class InfoCompleteAction implements rx.functions.Action0 {

    private final InfoPresenter presenter;

    private InfoCompleteAction(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(InfoPresenter presenter) {
        return new InfoCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
