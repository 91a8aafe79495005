/*
 * Receives each item the info request emits, casts it to InfoRespBean and hands it to the
 * presenter's view through showInfo; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.InfoRespBean;

final  class InfoNextAction implements rx.functions.Action1 {

    private final InfoPresenter presenter;

    private InfoNextAction(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InfoPresenter presenter) {
        return new InfoNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showInfo((InfoRespBean) t);
    }
}
