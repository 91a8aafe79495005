/*
 * Supplies the auth name model by delegating each fetch to the shared ApiClient instance, which
 * returns the network call as an Observable.
 */
package com.lannevik.isme.ui.auth.name.model;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.AuthNameRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.auth.name.AuthNameContract;

import rx.Observable;

public class AuthNameRemoteModel implements AuthNameContract.AuthNameModel {

    @Override
    public Observable<ResponseBean<AuthNameRespBean>> fetchAuthName(ImageRequestEntity params) {
        return ApiClient.getInstance().authName(params);
    }
}
