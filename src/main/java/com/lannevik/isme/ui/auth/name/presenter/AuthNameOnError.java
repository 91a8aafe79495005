/*
 * Wraps the presenter as a raw Action1 error callback; the call casts its argument to Throwable,
 * the type RxJava passes to error handlers.
 */
package com.lannevik.isme.ui.auth.name.presenter;

import rx.functions.Action1;

final class AuthNameOnError implements Action1 {

    private final AuthNamePresenterImpl presenter;

    private AuthNameOnError(AuthNamePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuthNamePresenterImpl presenter) {
        return new AuthNameOnError(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onError((Throwable) o);
    }
}
