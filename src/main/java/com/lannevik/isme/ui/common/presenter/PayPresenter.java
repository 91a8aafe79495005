/*
 * Drives the payment screen: loadPay puts the view into its loading state, then subscribes to the
 * model's fetchPay stream passed through the base class's wrap, sending items, errors and
 * completion to the three Pay actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.PayContract;
import com.lannevik.isme.ui.common.contract.impl.PayModelImpl;

public class PayPresenter extends PayContract.PayPresenter {

    public PayPresenter(PayContract.PayView view) {
        super(new PayModelImpl(), view);
    }

    @Override
    public void loadPay(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchPay(object)).subscribe(PayNextAction.create(this), PayErrorAction.create(this), PayCompleteAction.create(this));
    }
}
