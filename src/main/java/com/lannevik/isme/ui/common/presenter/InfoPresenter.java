/*
 * Drives the info screen: loadInfo puts the view into its loading state, then subscribes to the
 * model's fetchInfo stream passed through the base class's wrap, sending items, errors and
 * completion to the three Info actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.InfoContract;
import com.lannevik.isme.ui.common.contract.impl.InfoModelImpl;

public class InfoPresenter extends InfoContract.InfoPresenter {

    public InfoPresenter(InfoContract.InfoView view) {
        super(new InfoModelImpl(), view);
    }

    @Override
    public void loadInfo(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchInfo(object)).subscribe(InfoNextAction.create(this), InfoErrorAction.create(this), InfoCompleteAction.create(this));
    }
}
