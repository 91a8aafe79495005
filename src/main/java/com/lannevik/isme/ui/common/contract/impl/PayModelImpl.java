/*
 * Implements PayModel by forwarding the request to ApiClient.getInstance().pay and returning its
 * Observable untouched, adding no state, schedulers or error handling.
 */
package com.lannevik.isme.ui.common.contract.impl;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.PayRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.common.contract.PayContract;

import rx.Observable;

public class PayModelImpl implements PayContract.PayModel {

    @Override
    public Observable<ResponseBean<PayRespBean>> fetchPay(SecretRequestBean pay) {
        return ApiClient.getInstance().pay(pay);
    }

}
