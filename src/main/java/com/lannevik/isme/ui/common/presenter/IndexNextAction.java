/*
 * Receives each item the index request emits, casts it to IndexRespBean and hands it to the
 * presenter's view through showIndex; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.IndexRespBean;

final  class IndexNextAction implements rx.functions.Action1 {

    private final IndexPresenter presenter;

    private IndexNextAction(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(IndexPresenter presenter) {
        return new IndexNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showIndex((IndexRespBean) t);
    }
}
