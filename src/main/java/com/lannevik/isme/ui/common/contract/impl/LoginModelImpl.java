/*
 * Implements both LoginModel calls as one-line delegations to the client from
 * ApiClient.getInstance(): fetchLogin goes to login and fetchValidCode to getValidCode, and each
 * returns the client's Observable untouched. The class holds no state and adds no schedulers or
 * error handling of its own.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.LoginRespBean;
import com.lannevik.isme.bean.response.ValidCodeRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.LoginContract;

import rx.Observable;

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public Observable<ResponseBean<LoginRespBean>> fetchLogin(SecretRequestBean login) {
        return ApiClient.getInstance().login(login);
    }
    @Override
    public Observable<ResponseBean<ValidCodeRespBean>> fetchValidCode(SecretRequestBean request) {
        // Maps to getValidCode, which yields ValidCodeRespBean; the request is passed as is.
        return ApiClient.getInstance().getValidCode(request);
    }

}
