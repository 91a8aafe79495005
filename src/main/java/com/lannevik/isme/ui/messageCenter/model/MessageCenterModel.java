/*
 * Implements the notification model by forwarding both requests to the shared ApiClient instance
 * and returning its Observables as they are, with no threading or error handling added here.
 */
package com.lannevik.isme.ui.messageCenter.model;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.http.ApiClient;
import com.lannevik.isme.http.beans.ResponseBean;
import com.lannevik.isme.ui.messageCenter.contract.MessageCenterContract;

import rx.Observable;

public class MessageCenterModel implements MessageCenterContract.Model {

    @Override
    public Observable<ResponseBean<NotificationRespBean>> fetchNotifications(SecretRequestBean bean) {
        // The request bean goes through unchanged; only the ApiClient method differs between the
        // two requests.
        return ApiClient.getInstance().queryNotifications(bean);
    }

    @Override
    public Observable<ResponseBean<NotifiModifyRespBean>> modifyNotification(SecretRequestBean bean) {
        return ApiClient.getInstance().updateNotification(bean);
    }
}
