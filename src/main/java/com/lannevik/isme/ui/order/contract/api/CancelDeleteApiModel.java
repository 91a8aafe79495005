/*
 * Implements the cancel and delete model by forwarding each request bean to the shared ApiClient
 * instance, one call per action, and returning that call's Observable as it is.
 */
package com.lannevik.isme.ui.order.contract.api;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.CancelOrderRespBean;
import com.lannevik.isme.bean.response.DeleteOrderRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.order.contract.CancelDeleteOrderContract;

import rx.Observable;

public class CancelDeleteApiModel implements CancelDeleteOrderContract.CancelDeleteOrderModel {
    @Override
    public Observable<ResponseBean<DeleteOrderRespBean>> requestDeleteOrder(SecretRequestBean reqBean) {
        // Passes the bean through unchanged and adds no error handling or scheduling, so the
        // presenter's wrap call receives this Observable directly.
        return ApiClient.getInstance().deleteOrder(reqBean);
    }

    @Override
    public Observable<ResponseBean<CancelOrderRespBean>> requestCancelOrder(SecretRequestBean reqBean) {
        return ApiClient.getInstance().cancelOrder(reqBean);
    }
}
