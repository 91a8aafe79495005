/*
 * Declares the three roles of the notification screen. The model turns a SecretRequestBean into
 * RxJava Observables for fetching or modifying notifications. The view receives each response
 * bean. The presenter is built from one model and one view and exposes the two requests a screen
 * calls.
 */
package com.lannevik.isme.ui.messageCenter.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.NotifiModifyRespBean;
import com.lannevik.isme.bean.response.NotificationRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface MessageCenterContract {

    interface Model extends BaseModel {
        Observable<ResponseBean<NotificationRespBean>> fetchNotifications(SecretRequestBean bean);
        Observable<ResponseBean<NotifiModifyRespBean>> modifyNotification(SecretRequestBean bean);

    }

    interface MessageCenterView extends BaseView {
        void showNotifications(NotificationRespBean data);
        void showModifyResult(NotifiModifyRespBean data);
    }

    /**
     * Concrete presenters hand their model and view to BasePresenter, and their request methods
     * reach them later through getModel and getView.
     */
    abstract class Presenter extends BasePresenter<Model, MessageCenterView> {
        public Presenter(Model model, MessageCenterView view) {
            super(model, view);
        }

        public abstract void loadNotifications(SecretRequestBean bean);
        public abstract void modifyNotification(SecretRequestBean bean);

    }
}
