/*
 * Declares the auth code screen's roles. The model makes two remote calls, one listing codes and
 * one managing a single code, and each takes a SecretRequestBean. The view shows a list page or an
 * operation result, and the presenter links model and view.
 */
package com.lannevik.isme.ui.authCode.mvp;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.AuthCodeOpreRespBean;
import com.lannevik.isme.bean.response.AuthCodeRespBean;
import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface AuthCodeContract {
    interface AuthCodeView extends BaseView {
        void showOperationResult(AuthCodeOpreRespBean result);

        void showAuthCodeList(AuthCodeRespBean authCodeList);

    }

    interface AuthCodeModel extends BaseModel {
        Observable<ResponseBean<AuthCodeRespBean>> fetchAuthCodeList(SecretRequestBean secretRequestBean);

        Observable<ResponseBean<AuthCodeOpreRespBean>> manageAuthCodeRequest(SecretRequestBean secretRequestBean);
    }

    /**
     * requestAuthCodeList and manageAuthCode each correspond to one model method,
     * fetchAuthCodeList and manageAuthCodeRequest.
     */
    abstract class AuthCodePresenter extends BasePresenter<AuthCodeModel, AuthCodeView> {
        public AuthCodePresenter(AuthCodeContract.AuthCodeModel model, AuthCodeContract.AuthCodeView authCodeView) {
            super(model, authCodeView);
        }

        public abstract void requestAuthCodeList(SecretRequestBean secretRequestBean);

        public abstract void manageAuthCode(SecretRequestBean secretRequestBean);
    }
}
