/*
 * Acts as the success callback of the auth name subscription, passing each emitted item to the
 * presenter's view.
 */
package com.lannevik.isme.ui.auth.name.presenter;

import com.lannevik.isme.bean.response.AuthNameRespBean;

import rx.functions.Action1;

final class AuthNameOnNext implements Action1 {

    private final AuthNamePresenterImpl presenter;

    private AuthNameOnNext(AuthNamePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AuthNamePresenterImpl presenter) {
        return new AuthNameOnNext(presenter);
    }

    @Override
    public void call(Object o) {
        // The cast requires the stream to emit AuthNameRespBean itself, not the wrapping
        // ResponseBean.
        presenter.getView().showAuthName((AuthNameRespBean) o);
    }
}
