/*
 * Runs two requests against one login view and one LoginModelImpl: each load method first shows
 * loading, then subscribes to the matching model fetch passed through wrap. fetchLogin results go
 * to the Login actions and fetchValidCode results to the ValidCode actions. Errors and completion
 * from either request end in this presenter's own onError and onCompleted, so those handlers
 * cannot tell which request finished.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.LoginContract;
import com.lannevik.isme.ui.common.contract.impl.LoginModelImpl;

public class LoginPresenter extends LoginContract.LoginPresenter {

    public LoginPresenter(LoginContract.LoginView view) {
        super(new LoginModelImpl(), view);
    }

    @Override
    public void loadLogin(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchLogin(object)).subscribe(LoginNextAction.create(this), LoginErrorAction.create(this), LoginCompleteAction.create(this));
    }

    /**
     * Second request on the same presenter; its handlers are the ValidCode actions, so replies
     * reach showValidCode, not showLogin.
     */
    @Override
    public void loadValidCode(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchValidCode(object)).subscribe(ValidCodeNextAction.create(this), ValidCodeErrorAction.create(this), ValidCodeCompleteAction.create(this));
    }
}
