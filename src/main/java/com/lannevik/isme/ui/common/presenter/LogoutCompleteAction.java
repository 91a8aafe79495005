/*
 * Adapts the RxJava completion callback of a logout request: when the stream completes, call()
 * forwards to the owning LogoutPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class LogoutCompleteAction implements rx.functions.Action0 {

    private final LogoutPresenter presenter;

    private LogoutCompleteAction(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(LogoutPresenter presenter) {
        return new LogoutCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
