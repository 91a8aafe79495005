/*
 * Drives the OCR screen: loadOCR takes an ImageRequestEntity, puts the view into its loading
 * state, then subscribes to the model's fetchOCR stream passed through wrap, routing results to
 * the three Ocr actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.ui.common.contract.OCRContract;
import com.lannevik.isme.ui.common.contract.impl.OCRModelImpl;

public class OcrPresenter extends OCRContract.OCRPresenter {

    public OcrPresenter(OCRContract.OCRView view) {
        super(new OCRModelImpl(), view);
    }

    @Override
    public void loadOCR(ImageRequestEntity object) {
        getView().showLoading();
        wrap(getModel().fetchOCR(object)).subscribe(OcrNextAction.create(this), OcrErrorAction.create(this), OcrCompleteAction.create(this));
    }
}
