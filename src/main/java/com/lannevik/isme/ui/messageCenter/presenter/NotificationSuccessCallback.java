/*
 * Success action for the notification load. It casts each emitted item to NotificationRespBean and
 * shows it on the presenter's view through showNotifications.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import com.lannevik.isme.bean.response.NotificationRespBean;

import rx.functions.Action1;

final class NotificationSuccessCallback implements Action1 {
    private final MessageCenterPresenter presenter;

    private NotificationSuccessCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageCenterPresenter presenter) {
        return new NotificationSuccessCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.getView().showNotifications((NotificationRespBean) o);
    }
}
