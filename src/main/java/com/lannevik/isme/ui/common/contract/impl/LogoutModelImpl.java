/*
 * Implements LogoutModel by forwarding the request to ApiClient.getInstance().logout and returning
 * its Observable; no schedulers, mapping or error handling are added here.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.LogoutRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.LogoutContract;

import rx.Observable;

public class LogoutModelImpl implements LogoutContract.LogoutModel {

    @Override
    public Observable<ResponseBean<LogoutRespBean>> fetchLogout(SecretRequestBean logout) {
        return ApiClient.getInstance().logout(logout);
    }
}
