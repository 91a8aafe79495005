/*
 * Success action for the modify request. It casts each emitted item to NotifiModifyRespBean and
 * passes it to the presenter's view through showModifyResult.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import com.lannevik.isme.bean.response.NotifiModifyRespBean;

import rx.functions.Action1;

final class ModifySuccessCallback implements Action1 {
    private final MessageCenterPresenter presenter;

    private ModifySuccessCallback(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageCenterPresenter presenter) {
        return new ModifySuccessCallback(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.getView().showModifyResult((NotifiModifyRespBean) o);
    }
}
