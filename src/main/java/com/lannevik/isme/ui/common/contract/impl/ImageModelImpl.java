/*
 * Implements ImageModel by passing the ImageRequestEntity unchanged to requestImage on the client
 * returned by ApiClient.getInstance() and returning that Observable as is, with no fields of its
 * own.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.ImageRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.ImageContract;

import rx.Observable;

public class ImageModelImpl implements ImageContract.ImageModel {

    @Override
    public Observable<ResponseBean<ImageRespBean>> fetchImage(ImageRequestEntity image) {
        return ApiClient.getInstance().requestImage(image);
    }

}
