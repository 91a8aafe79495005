/*
 * Drives the authorization-code screen through AuthCodeRemoteModel. Each public method shows the
 * view's loading state, passes the SecretRequestBean to the model, and runs the model's observable
 * through the inherited wrap before subscribing. Success results go to the matching view method.
 * Errors and completion go to the inherited onError and onCompleted. Neither method hides loading
 * itself.
 */
package com.lannevik.isme.ui.authCode.mvp.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.ui.authCode.mvp.AuthCodeContract;
import com.lannevik.isme.ui.authCode.mvp.model.AuthCodeRemoteModel;

import rx.functions.Action0;
import rx.functions.Action1;

public class AuthCodePresenter extends AuthCodeContract.AuthCodePresenter {

    public AuthCodePresenter(AuthCodeContract.AuthCodeView viewRef) {
        // The model is built here rather than passed in, so each presenter gets its own
        // AuthCodeRemoteModel paired with the given view.
        super(new AuthCodeRemoteModel(), viewRef);
    }

    @Override
    public void requestAuthCodeList(SecretRequestBean requestBean) {
        // Loading is shown before the request goes out. Success lands in showAuthCodeList, while
        // errors and completion are left to the shared base-class handlers.
        getView().showLoading();

        wrap(getModel().fetchAuthCodeList(requestBean))
                .subscribe(new Action1<AuthCodeRespBean>() {
                    @Override
                    public void call(AuthCodeRespBean authCodeRespBean) {
                        getView().showAuthCodeList(authCodeRespBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onCompleted();
                    }
                });

    }

    @Override
    public void manageAuthCode(SecretRequestBean requestBean) {
        getView().showLoading();
        // This uses the same three-callback pattern as requestAuthCodeList. Only the model call
        // and the success target differ: manageAuthCodeRequest feeds showOperationResult.
        wrap(getModel().manageAuthCodeRequest(requestBean))
                .subscribe(new Action1<AuthCodeOpreRespBean>() {
                    @Override
                    public void call(AuthCodeOpreRespBean result) {
                       getView().showOperationResult(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onCompleted();
                    }
                });
    }
}
