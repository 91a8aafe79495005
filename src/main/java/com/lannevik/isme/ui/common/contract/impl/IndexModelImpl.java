/*
 * Implements IndexModel by handing the SecretRequestBean straight to getIndex on
 * ApiClient.getInstance() and returning its Observable; the class holds no state, so its instances
 * are interchangeable.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.IndexRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.IndexContract;

import rx.Observable;

public class IndexModelImpl implements IndexContract.IndexModel {

    @Override
    public Observable<ResponseBean<IndexRespBean>> fetchIndex(SecretRequestBean index) {
        return ApiClient.getInstance().getIndex(index);
    }

}
