/*
 * Runs an auth name request: shows the view's loading state, subscribes to the wrapped model
 * Observable, and routes result, error and completion to the three callback classes.
 */
package com.lannevik.isme.ui.auth.name.presenter;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.ui.auth.name.AuthNameContract;
import com.lannevik.isme.ui.auth.name.model.AuthNameRemoteModel;

public class AuthNamePresenterImpl extends AuthNameContract.AuthNamePresenter {

    public AuthNamePresenterImpl(AuthNameContract.AuthNameView authNameView) {
        // Always uses the remote model; only the view is supplied.
        super(new AuthNameRemoteModel(), authNameView);
    }

    @Override
    public void requestAuthName(ImageRequestEntity params) {
        getView().showLoading();
        wrap(getModel().fetchAuthName(params)).subscribe(AuthNameOnNext.create(this), AuthNameOnError.create(this), AuthNameOnComplete.create(this));

    }
}
