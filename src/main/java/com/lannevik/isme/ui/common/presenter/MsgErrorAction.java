/*
 * Forwards a message request's RxJava error to MsgPresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class MsgErrorAction implements rx.functions.Action1 {

    private final MsgPresenter presenter;

    private MsgErrorAction(MsgPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MsgPresenter presenter) {
        return new MsgErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
