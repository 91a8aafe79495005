/*
 * Forwards an OCR request's RxJava error to OcrPresenter.onError, casting the raw Action1 argument
 * to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class OcrErrorAction implements rx.functions.Action1 {

    private final OcrPresenter presenter;

    private OcrErrorAction(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OcrPresenter presenter) {
        return new OcrErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
