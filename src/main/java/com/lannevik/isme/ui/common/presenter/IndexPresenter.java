/*
 * Drives the index screen: loadIndex puts the view into its loading state, then subscribes to the
 * model's fetchIndex stream passed through the base class's wrap, sending items, errors and
 * completion to the three Index actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.IndexContract;
import com.lannevik.isme.ui.common.contract.impl.IndexModelImpl;

public class IndexPresenter extends IndexContract.IndexPresenter {

    public IndexPresenter(IndexContract.IndexView view) {
        super(new IndexModelImpl(), view);
    }

    @Override
    public void loadIndex(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchIndex(object)).subscribe(IndexNextAction.create(this), IndexErrorAction.create(this), IndexCompleteAction.create(this));
    }
}
