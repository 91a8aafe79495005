/*
 * Declares the message-verification feature's contract: MsgVerificationModel returns an Observable
 * ResponseBean of MsgVerificationRespBean for a SecretRequestBean, and MsgVerificationPresenter
 * leaves loadMsgVerification abstract for a subclass that can make that call and send the result
 * to showMsgVerification.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.MsgVerificationRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface MsgVerificationContract {
    public interface MsgVerificationModel extends BaseModel {
        Observable<ResponseBean<MsgVerificationRespBean>> fetchMsgVerification(SecretRequestBean msgVerification);
    }

    public interface MsgVerificationView extends BaseView {
        void showMsgVerification(MsgVerificationRespBean msgVerification);
    }

    public abstract class MsgVerificationPresenter extends BasePresenter<MsgVerificationModel, MsgVerificationView> {

        public MsgVerificationPresenter(MsgVerificationModel model, MsgVerificationView view) {
            super(model, view);
        }

        /**
         * Matches fetchMsgVerification's parameter type, so the request can reach the model
         * unchanged.
         */
        public abstract void loadMsgVerification(SecretRequestBean msgVerification);
    }
}
