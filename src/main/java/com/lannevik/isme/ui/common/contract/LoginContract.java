/*
 * Declares the login feature's contract, which holds two separate request paths: loadLogin pairs
 * with fetchLogin and showLogin, and loadValidCode pairs with fetchValidCode and showValidCode.
 * Both requests use SecretRequestBean, and each response arrives wrapped in ResponseBean, so it
 * must be unwrapped before the matching view method.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.LoginRespBean;
import com.lannevik.isme.bean.response.ValidCodeRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface LoginContract {
    public interface LoginModel extends BaseModel {
        Observable<ResponseBean<LoginRespBean>> fetchLogin(SecretRequestBean login);
        /**
         * Returns ValidCodeRespBean, the type showValidCode expects; keep these two types
         * matched.
         */
        Observable<ResponseBean<ValidCodeRespBean>> fetchValidCode(SecretRequestBean request);
    }

    public interface LoginView extends BaseView {
        void showLogin(LoginRespBean login);
        void showValidCode(ValidCodeRespBean validCode);
    }

    public abstract class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

        public LoginPresenter(LoginModel model, LoginView view) {
            super(model, view);
        }

        /**
         * Declared apart from loadValidCode, so either request can be started on its own; nothing
         * in this contract fixes an order between them.
         */
        public abstract void loadLogin(SecretRequestBean login);
        public abstract void loadValidCode(SecretRequestBean request);
    }
}
