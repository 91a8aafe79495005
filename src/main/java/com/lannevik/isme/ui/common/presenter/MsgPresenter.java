/*
 * Drives the message screen: loadMsg puts the view into its loading state, then subscribes to the
 * model's fetchMsg stream passed through the base class's wrap, sending items, errors and
 * completion to the three Msg actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.MsgContract;
import com.lannevik.isme.ui.common.contract.impl.MsgModelImpl;

public class MsgPresenter extends MsgContract.MsgPresenter {

    public MsgPresenter(MsgContract.MsgView view) {
        super(new MsgModelImpl(), view);
    }

    @Override
    public void loadMsg(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchMsg(object)).subscribe(MsgNextAction.create(this), MsgErrorAction.create(this), MsgCompleteAction.create(this));
    }
}
