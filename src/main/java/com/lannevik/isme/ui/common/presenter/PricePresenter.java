/*
 * Drives the price screen: loadPrice puts the view into its loading state, then subscribes to the
 * model's fetchPrice stream passed through the base class's wrap, sending items, errors and
 * completion to the three Price actions.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.PriceContract;
import com.lannevik.isme.ui.common.contract.impl.PriceModelImpl;

public class PricePresenter extends PriceContract.PricePresenter {

    public PricePresenter(PriceContract.PriceView view) {
        super(new PriceModelImpl(), view);
    }

    @Override
    public void loadPrice(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchPrice(object)).subscribe(PriceNextAction.create(this), PriceErrorAction.create(this), PriceCompleteAction.create(this));
    }
}
