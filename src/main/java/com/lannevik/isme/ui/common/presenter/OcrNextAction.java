/*
 * Receives each item the OCR request emits, casts it to OCRRespBean and hands it to the
 * presenter's view through showOCR; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.OCRRespBean;

final  class OcrNextAction implements rx.functions.Action1 {

    private final OcrPresenter presenter;

    private OcrNextAction(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OcrPresenter presenter) {
        return new OcrNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showOCR((OCRRespBean) t);
    }
}
