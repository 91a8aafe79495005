/*
 * Completion callback for the verification-code request: it holds a LoginPresenter, not a
 * presenter of its own, and calls that presenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ValidCodeCompleteAction implements rx.functions.Action0 {

    private final LoginPresenter presenter;

    private ValidCodeCompleteAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(LoginPresenter presenter) {
        return new ValidCodeCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
