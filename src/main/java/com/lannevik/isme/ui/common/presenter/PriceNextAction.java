/*
 * Receives each item the price request emits, casts it to PriceRespBean and hands it to the
 * presenter's view through showPrice; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.PriceRespBean;

final  class PriceNextAction implements rx.functions.Action1 {

    private final PricePresenter presenter;

    private PriceNextAction(PricePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PricePresenter presenter) {
        return new PriceNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showPrice((PriceRespBean) t);
    }
}
