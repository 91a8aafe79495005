/*
 * Forwards an info request's RxJava error to InfoPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class InfoErrorAction implements rx.functions.Action1 {

    private final InfoPresenter presenter;

    private InfoErrorAction(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InfoPresenter presenter) {
        return new InfoErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
