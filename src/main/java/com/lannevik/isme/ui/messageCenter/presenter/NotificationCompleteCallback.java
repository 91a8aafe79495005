/*
 * Completion action for the notification load, forwarding to the presenter's onCompleted just as
 * the modify request's completion callback does.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import rx.functions.Action0;

final class NotificationCompleteCallback implements Action0 {
    private final MessageCenterPresenter presenter;

    private NotificationCompleteCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MessageCenterPresenter presenter) {
        return new NotificationCompleteCallback(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
