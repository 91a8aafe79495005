/*
 * Implements the order model with a single forward: the request bean goes to the order call of the
 * shared ApiClient instance, and its Observable is returned unchanged for the presenter to wrap
 * and subscribe.
 */
package com.lannevik.isme.ui.order.contract.api;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.OrderRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.order.contract.OrderContract;

import rx.Observable;

public class OrderApiModel implements OrderContract.OrderModel {
    @Override
    public Observable<ResponseBean<OrderRespBean>> requestOrder(SecretRequestBean reqBean) {
        return ApiClient.getInstance().order(reqBean);
    }
}
