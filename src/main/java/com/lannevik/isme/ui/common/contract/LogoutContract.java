/*
 * Declares the logout feature's contract: LogoutPresenter leaves loadLogout abstract, and its
 * types let a subclass ask LogoutModel.fetchLogout for a ResponseBean of LogoutRespBean and hand
 * the unwrapped result to showLogout.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.LogoutRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface LogoutContract {
    public interface LogoutModel extends BaseModel {
        Observable<ResponseBean<LogoutRespBean>> fetchLogout(SecretRequestBean logout);
    }

    public interface LogoutView extends BaseView {
        void showLogout(LogoutRespBean logout);
    }

    /**
     * Abstract because loadLogout has no body here; a concrete subclass supplies it and passes
     * model and view to this constructor.
     */
    public abstract class LogoutPresenter extends BasePresenter<LogoutModel, LogoutView> {

        public LogoutPresenter(LogoutModel model, LogoutView view) {
            super(model, view);
        }

        public abstract void loadLogout(SecretRequestBean logout);
    }
}
