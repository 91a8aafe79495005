/*
 * Drives the notification screen by subscribing to the model's Observables and routing each
 * outcome through a small callback object. Success goes to the view, while errors and completion
 * go to the presenter's own onError and onCompleted.
 */
package com.lannevik.isme.ui.messageCenter.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.messageCenter.contract.MessageCenterContract;
import com.lannevik.isme.ui.messageCenter.model.MessageCenterModel;

public class MessageCenterPresenter extends MessageCenterContract.Presenter {

    public MessageCenterPresenter(MessageCenterContract.MessageCenterView view) {
        // The presenter creates its own MessageCenterModel, so the view is the only dependency a
        // caller supplies.
        super(new MessageCenterModel(), view);
    }

    @Override
    public void loadNotifications(SecretRequestBean bean) {
        // Only loading shows the loading indicator; the modify request below starts without it.
        getView().showLoading();
        wrap(getModel().fetchNotifications(bean))
                .subscribe(NotificationSuccessCallback.create(this),
                        NotificationErrorCallback.create(this),
                        NotificationCompleteCallback.create(this));
    }

    @Override
    public void modifyNotification(SecretRequestBean bean) {
        // Uses its own three callbacks, so a modify result reaches showModifyResult and never
        // showNotifications.
        wrap(getModel()
                .modifyNotification(bean))
                .subscribe(ModifySuccessCallback.create(this),
                        ModifyErrorCallback.create(this),
                        ModifyCompleteCallback.create(this));
    }
}
