/*
 * Defines the three roles for fetching an auth name: a model that returns the request as an
 * Observable of a wrapped response, a view that displays the result, and a presenter bound to
 * both.
 */
package com.lannevik.isme.ui.auth.name;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.AuthNameRespBean;
import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface AuthNameContract {

    interface AuthNameModel extends BaseModel {
        Observable<ResponseBean<AuthNameRespBean>> fetchAuthName(ImageRequestEntity params);
    }


    interface AuthNameView extends BaseView {
        void showAuthName(AuthNameRespBean resp);

    }


    abstract class AuthNamePresenter extends BasePresenter<AuthNameModel, AuthNameView> {

        public AuthNamePresenter(AuthNameModel model, AuthNameView view) {
            super(model, view);
        }

        /**
         * Implementations start the fetch and report back through the view.
         */
        public abstract void requestAuthName(ImageRequestEntity params);

    }

}
