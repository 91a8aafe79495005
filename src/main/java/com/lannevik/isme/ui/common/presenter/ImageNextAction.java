/*
 * Receives each item the image request emits, casts it to ImageRespBean and hands it to the
 * presenter's view through showImage; an item of another type throws ClassCastException.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.ImageRespBean;

final  class ImageNextAction implements rx.functions.Action1 {

    private final ImagePresenter presenter;

    private ImageNextAction(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ImagePresenter presenter) {
        return new ImageNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showImage((ImageRespBean) t);
    }
}
