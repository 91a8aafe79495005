/*
 * Completion action for the modify request, which calls the presenter's onCompleted through the
 * reference given to create.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import rx.functions.Action0;

final class ModifyCompleteCallback implements Action0 {
    private final MessageCenterPresenter presenter;

    private ModifyCompleteCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MessageCenterPresenter presenter) {
        return new ModifyCompleteCallback(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
