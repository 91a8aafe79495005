/*
 * Receives each item the message request emits, casts it to MsgRespBean and hands it to the
 * presenter's view through showMsg; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.MsgRespBean;

final  class MsgNextAction implements rx.functions.Action1 {

    private final MsgPresenter presenter;

    private MsgNextAction(MsgPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MsgPresenter presenter) {
        return new MsgNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showMsg((MsgRespBean) t);
    }
}
