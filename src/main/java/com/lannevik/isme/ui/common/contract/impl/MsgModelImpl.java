/*
 * Implements MsgModel by passing the request to ApiClient.getInstance().getMsg and returning that
 * Observable as is, with no state or extra operators.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.MsgRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.MsgContract;

import rx.Observable;

public class MsgModelImpl implements MsgContract.MsgModel {

    @Override
    public Observable<ResponseBean<MsgRespBean>> fetchMsg(SecretRequestBean msg) {
        return ApiClient.getInstance().getMsg(msg);
    }

}
