/*
 * Implements the auth code model by passing each SecretRequestBean unchanged to the shared
 * ApiClient instance and returning its Observable.
 */
package com.lannevik.isme.ui.authCode.mvp.model;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.authCode.mvp.AuthCodeContract;

import rx.Observable;

public class AuthCodeRemoteModel implements AuthCodeContract.AuthCodeModel {

    @Override
    public Observable<ResponseBean<AuthCodeRespBean>> fetchAuthCodeList(SecretRequestBean secretRequestBean) {
        // Lists one page of codes; the page number travels inside the request bean.
        return ApiClient.getInstance().authCodeList(secretRequestBean);
    }

    @Override
    public Observable<ResponseBean<AuthCodeOpreRespBean>> manageAuthCodeRequest(SecretRequestBean secretRequestBean) {
        // Changes one code's status, as sent from the activity's row callback.
        return ApiClient.getInstance().authCodeManage(secretRequestBean);
    }
}
