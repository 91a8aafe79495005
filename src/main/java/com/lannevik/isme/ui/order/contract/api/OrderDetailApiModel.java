/*
 * Implements the order detail model with a single forward: the request bean goes to the
 * orderDetail call of the shared ApiClient instance, and its Observable is returned unchanged for
 * the presenter to wrap and subscribe.
 */
package com.lannevik.isme.ui.order.contract.api;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.OrderDetailRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.order.contract.OrderDetailContract;

import rx.Observable;

public class OrderDetailApiModel implements OrderDetailContract.OrderDetailModel {
    @Override
    public Observable<ResponseBean<OrderDetailRespBean>> requestOrderDetail(SecretRequestBean reqBean) {
        return ApiClient.getInstance().orderDetail(reqBean);
    }
}
