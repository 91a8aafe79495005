/*
 * Declares the index feature's contract: IndexModel turns a SecretRequestBean into an Observable
 * ResponseBean of IndexRespBean, and IndexPresenter leaves loadIndex abstract for a subclass that
 * can call fetchIndex and pass the result to showIndex.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.bean.response.IndexRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface IndexContract {
    public interface IndexModel extends BaseModel {
        Observable<ResponseBean<IndexRespBean>> fetchIndex(SecretRequestBean index);
    }

    public interface IndexView extends BaseView {
        void showIndex(IndexRespBean index);
    }

    public abstract class IndexPresenter extends BasePresenter<IndexModel, IndexView> {

        /**
         * Forwards model and view to BasePresenter; the constructor adds no checks of its own.
         */
        public IndexPresenter(IndexModel model, IndexView view) {
            super(model, view);
        }

        public abstract void loadIndex(SecretRequestBean index);
    }
}
