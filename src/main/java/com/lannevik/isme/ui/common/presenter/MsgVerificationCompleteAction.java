/*
 * Adapts the RxJava completion callback of a message-verification request: when the stream
 * completes, call() forwards to the owning MsgVerificationPresenter's onCompleted, which ends the
 * request on the presenter side.
 */
package com.lannevik.isme.ui.common.presenter;

final  class MsgVerificationCompleteAction implements rx.functions.Action0 {

    private final MsgVerificationPresenter presenter;

    private MsgVerificationCompleteAction(MsgVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(MsgVerificationPresenter presenter) {
        return new MsgVerificationCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
