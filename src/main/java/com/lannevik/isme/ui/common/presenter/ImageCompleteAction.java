/*
 * Adapts the RxJava completion callback of an image request: when the stream completes, call()
 * forwards to the owning ImagePresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ImageCompleteAction implements rx.functions.Action0 {

    private final ImagePresenter presenter;

    private ImageCompleteAction(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ImagePresenter presenter) {
        return new ImageCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
