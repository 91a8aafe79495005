/*
 * Implements the repay model with a single forward: the request bean goes to the repay call of the
 * shared ApiClient instance, and its Observable is returned unchanged for the presenter to wrap
 * and subscribe.
 */
package com.lannevik.isme.ui.order.contract.api;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.RepayRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.order.contract.RepayContract;

import rx.Observable;

public class RepayApiModel implements RepayContract.RepayModel {
    @Override
    public Observable<ResponseBean<RepayRespBean>> requestRepay(SecretRequestBean reqBean) {
        return ApiClient.getInstance().repay(reqBean);
    }
}
