/*
 * Adapts the RxJava completion callback of an index request: when the stream completes, call()
 * forwards to the owning IndexPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class IndexCompleteAction implements rx.functions.Action0 {

    private final IndexPresenter presenter;

    private IndexCompleteAction(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(IndexPresenter presenter) {
        return new IndexCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
