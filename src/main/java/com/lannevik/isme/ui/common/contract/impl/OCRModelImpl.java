/*
 * Implements OCRModel by passing the ImageRequestEntity to ApiClient.getInstance().recognizeOcr
 * and returning that Observable unchanged; the class keeps no state.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.OCRRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.OCRContract;

import rx.Observable;

public class OCRModelImpl implements OCRContract.OCRModel {

    @Override
    public Observable<ResponseBean<OCRRespBean>> fetchOCR(ImageRequestEntity ocr) {
        return ApiClient.getInstance().recognizeOcr(ocr);
    }

}
