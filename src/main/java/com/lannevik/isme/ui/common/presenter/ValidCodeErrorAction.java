/*
 * Error callback for the verification-code request: it holds a LoginPresenter and passes the
 * argument, cast to Throwable, to that presenter's onError.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ValidCodeErrorAction implements rx.functions.Action1 {

    private final LoginPresenter presenter;

    private ValidCodeErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new ValidCodeErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
