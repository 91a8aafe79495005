/*
 * Declares the OCR feature's contract; unlike most contracts here it takes an ImageRequestEntity,
 * the same request type as ImageContract, rather than a SecretRequestBean, and OCRPresenter leaves
 * loadOCR abstract for a subclass that routes it through fetchOCR to showOCR.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface OCRContract {
    public interface OCRModel extends BaseModel {
        Observable<ResponseBean<OCRRespBean>> fetchOCR(ImageRequestEntity ocr);
    }

    public interface OCRView extends BaseView {
        void showOCR(OCRRespBean ocr);
    }

    public abstract class OCRPresenter extends BasePresenter<OCRModel, OCRView> {

        public OCRPresenter(OCRModel model, OCRView view) {
            super(model, view);
        }

        /**
         * Shares fetchOCR's parameter type, so the entity can be handed to the model as is.
         */
        public abstract void loadOCR(ImageRequestEntity ocr);
    }
}
