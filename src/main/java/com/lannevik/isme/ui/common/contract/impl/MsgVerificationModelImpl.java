/*
 * Implements MsgVerificationModel: fetchMsgVerification hands its SecretRequestBean unchanged to
 * ApiClient.getInstance().verifyMsg and returns that Observable, so the contract's fetch name maps
 * to a verify call on the client.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.MsgVerificationRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.MsgVerificationContract;

import rx.Observable;

public class MsgVerificationModelImpl implements MsgVerificationContract.MsgVerificationModel {

    @Override
    public Observable<ResponseBean<MsgVerificationRespBean>> fetchMsgVerification(SecretRequestBean msgVerification) {
        return ApiClient.getInstance().verifyMsg(msgVerification);
    }

}
