/*
 * Receives each item the payment request emits, casts it to PayRespBean and hands it to the
 * presenter's view through showPay; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.PayRespBean;

final  class PayNextAction implements rx.functions.Action1 {

    private final PayPresenter presenter;

    private PayNextAction(PayPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PayPresenter presenter) {
        return new PayNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showPay((PayRespBean) t);
    }
}
