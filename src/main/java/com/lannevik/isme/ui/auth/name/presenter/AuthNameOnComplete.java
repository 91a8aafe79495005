/*
 * Adapts the presenter's completion handling to an RxJava Action0 so it can be passed as the
 * completion callback of a subscription.
 */
package com.lannevik.isme.ui.auth.name.presenter;

import rx.functions.Action0;

final class AuthNameOnComplete implements Action0 {

    private final AuthNamePresenterImpl presenter;

    private AuthNameOnComplete(AuthNamePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(AuthNamePresenterImpl presenter) {
        return new AuthNameOnComplete(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
