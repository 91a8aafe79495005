/*
 * Receives each item the logout request emits, casts it to LogoutRespBean and hands it to the
 * presenter's view through showLogout; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.LogoutRespBean;

final  class LogoutNextAction implements rx.functions.Action1 {

    private final LogoutPresenter presenter;

    private LogoutNextAction(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LogoutPresenter presenter) {
        return new LogoutNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showLogout((LogoutRespBean) t);
    }
}
