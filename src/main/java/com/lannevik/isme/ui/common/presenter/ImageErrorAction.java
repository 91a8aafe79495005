/*
 * Forwards an image request's RxJava error to ImagePresenter.onError, casting the raw Action1
 * argument to Throwable, which the error callback receives.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ImageErrorAction implements rx.functions.Action1 {

    private final ImagePresenter presenter;

    private ImageErrorAction(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ImagePresenter presenter) {
        return new ImageErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
