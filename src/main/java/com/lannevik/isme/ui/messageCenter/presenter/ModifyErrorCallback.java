/*
 * Error action for the modify request. RxJava passes the error as a plain Object, which call casts
 * to Throwable before handing it to the presenter's onError.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import rx.functions.Action1;

final class ModifyErrorCallback implements Action1 {
    private final MessageCenterPresenter presenter;

    private ModifyErrorCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageCenterPresenter presenter) {
        return new ModifyErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onError((Throwable) o);
    }
}
