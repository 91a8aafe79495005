/*
 * Drives the logout screen: loadLogout puts the view into its loading state, then subscribes to
 * the model's fetchLogout stream passed through the base class's wrap, sending items, errors and
 * completion to the three Logout actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.LogoutContract;
import com.lannevik.isme.ui.common.contract.impl.LogoutModelImpl;

public class LogoutPresenter extends LogoutContract.LogoutPresenter {

    public LogoutPresenter(LogoutContract.LogoutView view) {
        super(new LogoutModelImpl(), view);
    }

    @Override
    public void loadLogout(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchLogout(object)).subscribe(LogoutNextAction.create(this), LogoutErrorAction.create(this), LogoutCompleteAction.create(this));
    }
}
