/*
 * Adapts the RxJava completion callback of a message request: when the stream completes, call()
 * forwards to the owning MsgPresenter's onCompleted.
 */
package com.lannevik.isme.ui.common.presenter;

final  class MsgCompleteAction implements rx.functions.Action0 {

    private final MsgPresenter presenter;

    private MsgCompleteAction(MsgPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(MsgPresenter presenter) {
        return new MsgCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
