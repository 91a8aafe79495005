/*
 * Forwards a logout request's RxJava error to LogoutPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class LogoutErrorAction implements rx.functions.Action1 {

    private final LogoutPresenter presenter;

    private LogoutErrorAction(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LogoutPresenter presenter) {
        return new LogoutErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
