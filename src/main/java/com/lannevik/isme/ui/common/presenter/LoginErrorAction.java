/*
 * Forwards a login request's RxJava error to LoginPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class LoginErrorAction implements rx.functions.Action1 {

    private final LoginPresenter presenter;

    private LoginErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
