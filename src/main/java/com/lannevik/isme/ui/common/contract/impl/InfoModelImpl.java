/*
 * Implements InfoModel with no fields or logic of its own: fetchInfo passes the request to
 * ApiClient.getInstance().getInfo and returns the resulting Observable without adding operators.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.InfoRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.InfoContract;

import rx.Observable;

public class InfoModelImpl implements InfoContract.InfoModel {

    @Override
    public Observable<ResponseBean<InfoRespBean>> fetchInfo(SecretRequestBean info) {
        return ApiClient.getInstance().getInfo(info);
    }

}
