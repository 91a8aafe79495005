/*
 * Declares the message feature's contract: MsgModel produces an Observable ResponseBean of
 * MsgRespBean for a SecretRequestBean, and MsgPresenter leaves loadMsg abstract for a subclass
 * that can call it and forward the result to showMsg.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.MsgRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface MsgContract {
    public interface MsgModel extends BaseModel {
        Observable<ResponseBean<MsgRespBean>> fetchMsg(SecretRequestBean msg);
    }

    public interface MsgView extends BaseView {
        void showMsg(MsgRespBean msg);
    }

    public abstract class MsgPresenter extends BasePresenter<MsgModel, MsgView> {

        public MsgPresenter(MsgModel model, MsgView view) {
            super(model, view);
        }

        /**
         * Takes the same request type that fetchMsg accepts, so the argument can be passed
         * straight through to the model.
         */
        public abstract void loadMsg(SecretRequestBean msg);
    }
}
