package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.ImageRequestEntity;
import com.lannevik.isme.ui.common.contract.ImageContract;
import com.lannevik.isme.ui.common.contract.impl.ImageModelImpl;

public class ImagePresenter extends ImageContract.ImagePresenter {

    /**
     * Takes an ImageResultView view and builds its own ImageModelImpl; requests use ImageRequestEntity
     * rather than SecretRequestBean.
     */
    public ImagePresenter(ImageContract.ImageResultView view) {
        super(new ImageModelImpl(), view);
    }

    @Override
    public void loadImage(ImageRequestEntity object) {
        getView().showLoading();
        wrap(getModel().fetchImage(object)).subscribe(ImageNextAction.create(this), ImageErrorAction.create(this), ImageCompleteAction.create(this));
    }
}
