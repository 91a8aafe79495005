/*
 * Drives the message-verification screen: loadMsgVerification puts the view into its loading
 * state, then subscribes to the model's fetchMsgVerification stream passed through the base
 * class's wrap. Items, errors and completion go to the three MsgVerification actions, which call
 * back into this presenter and its view.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.MsgVerificationContract;
import com.lannevik.isme.ui.common.contract.impl.MsgVerificationModelImpl;

public class MsgVerificationPresenter extends MsgVerificationContract.MsgVerificationPresenter {

    public MsgVerificationPresenter(MsgVerificationContract.MsgVerificationView view) {
        super(new MsgVerificationModelImpl(), view);
    }

    @Override
    public void loadMsgVerification(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchMsgVerification(object)).subscribe(MsgVerificationNextAction.create(this), MsgVerificationErrorAction.create(this), MsgVerificationCompleteAction.create(this));
    }
}
