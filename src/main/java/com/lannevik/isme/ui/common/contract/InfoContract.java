/*
 * Declares the info feature's contract in the same shape as the others here: InfoModel fetches an
 * InfoRespBean for a SecretRequestBean, and InfoPresenter leaves loadInfo abstract for a subclass
 * that drives the call and delivers the result through showInfo.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.InfoRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface InfoContract {
    public interface InfoModel extends BaseModel {
        Observable<ResponseBean<InfoRespBean>> fetchInfo(SecretRequestBean info);
    }

    public interface InfoView extends BaseView {
        void showInfo(InfoRespBean info);
    }

    /**
     * The generic arguments tie this presenter to InfoModel and InfoView, so the model and view it
     * is built with must be these feature types.
     */
    public abstract class InfoPresenter extends BasePresenter<InfoModel, InfoView> {

        public InfoPresenter(InfoModel model, InfoView view) {
            super(model, view);
        }

        public abstract void loadInfo(SecretRequestBean info);
    }
}
