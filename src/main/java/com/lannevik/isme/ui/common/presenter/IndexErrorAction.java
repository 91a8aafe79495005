/*
 * Forwards an index request's RxJava error to IndexPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class IndexErrorAction implements rx.functions.Action1 {

    private final IndexPresenter presenter;

    private IndexErrorAction(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(IndexPresenter presenter) {
        return new IndexErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
