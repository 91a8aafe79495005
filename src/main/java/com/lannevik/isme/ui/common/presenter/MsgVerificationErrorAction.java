/*
 * Forwards a message-verification request's RxJava error to MsgVerificationPresenter.onError,
 * casting the raw Action1 argument to Throwable, which the error callback receives from the
 * stream.
 */
package com.lannevik.isme.ui.common.presenter;

final  class MsgVerificationErrorAction implements rx.functions.Action1 {

    private final MsgVerificationPresenter presenter;

    private MsgVerificationErrorAction(MsgVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MsgVerificationPresenter presenter) {
        return new MsgVerificationErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
