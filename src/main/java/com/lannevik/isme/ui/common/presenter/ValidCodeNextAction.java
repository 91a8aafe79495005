package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.ValidCodeRespBean;

/**
 * Belongs to LoginPresenter; casts the item to ValidCodeRespBean and shows it through
 * showValidCode.
 */
final  class ValidCodeNextAction implements rx.functions.Action1 {

    private final LoginPresenter presenter;

    private ValidCodeNextAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new ValidCodeNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showValidCode((ValidCodeRespBean) t);
    }
}
