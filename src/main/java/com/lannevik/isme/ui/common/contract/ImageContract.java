/*
 * Groups the image feature's model, view and presenter types: ImagePresenter leaves loadImage
 * abstract, and its generic types let a subclass call fetchImage with the ImageRequestEntity and
 * feed the result to showImage.
 */
package com.lannevik.isme.ui.common.contract;

import com.lannevik.isme.base.mvp.BaseModel;
import com.lannevik.isme.base.mvp.BasePresenter;
import com.lannevik.isme.base.mvp.BaseView;
import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.bean.response.ImageRespBean;
import com.lannevik.isme.http.beans.ResponseBean;

import rx.Observable;

public interface ImageContract {
    public interface ImageModel extends BaseModel {
        /**
         * Yields the payload wrapped in ResponseBean, while showImage takes the bare
         * ImageRespBean, so the wrapper has to be opened between the two calls.
         */
        Observable<ResponseBean<ImageRespBean>> fetchImage(ImageRequestEntity image);
    }

    public interface ImageResultView extends BaseView {
        void showImage(ImageRespBean image);
    }

    public abstract class ImagePresenter extends BasePresenter<ImageModel, ImageResultView> {

        public ImagePresenter(ImageModel model, ImageResultView view) {
            super(model, view);
        }

        public abstract void loadImage(ImageRequestEntity image);
    }
}
