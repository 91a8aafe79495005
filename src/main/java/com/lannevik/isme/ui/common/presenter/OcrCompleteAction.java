/*
 * Adapts the RxJava completion callback of an OCR request: when the stream completes, call()
 * forwards to the owning OcrPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class OcrCompleteAction implements rx.functions.Action0 {

    private final OcrPresenter presenter;

    private OcrCompleteAction(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(OcrPresenter presenter) {
        return new OcrCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
