/*
 * Receives each item the message-verification request emits, casts it to MsgVerificationRespBean
 * and hands it to the presenter's view through showMsgVerification; an item of another type throws
 * ClassCastException before the view is reached.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.MsgVerificationRespBean;

final  class MsgVerificationNextAction implements rx.functions.Action1 {

    private final MsgVerificationPresenter presenter;

    private MsgVerificationNextAction(MsgVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MsgVerificationPresenter presenter) {
        return new MsgVerificationNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showMsgVerification((MsgVerificationRespBean) t);
    }
}
