/*
 * Error action for the notification load. It casts the plain Object from RxJava to Throwable and
 * passes it to the presenter's onError.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import rx.functions.Action1;

final class NotificationErrorCallback implements Action1 {
    private final MessageCenterPresenter presenter;

    private NotificationErrorCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageCenterPresenter presenter) {
        return new NotificationErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onError((Throwable) o);
    }
}
