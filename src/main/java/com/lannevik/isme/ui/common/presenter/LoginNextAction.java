/*
 * Receives each item the login request emits, casts it to LoginRespBean and hands it to the
 * presenter's view through showLogin; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.LoginRespBean;

final  class LoginNextAction implements rx.functions.Action1 {

    private final LoginPresenter presenter;

    private LoginNextAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new LoginNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showLogin((LoginRespBean) t);
    }
}
