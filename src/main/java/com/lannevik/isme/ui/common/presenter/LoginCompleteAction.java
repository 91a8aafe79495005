/*
 * Adapts the RxJava completion callback of a login request: when the stream completes, call()
 * forwards to the owning LoginPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class LoginCompleteAction implements rx.functions.Action0 {

    private final LoginPresenter presenter;

    private LoginCompleteAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(LoginPresenter presenter) {
        return new LoginCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
