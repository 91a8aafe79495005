/*
 * Performs a repayment: repay shows loading, passes the RepayApiModel's Observable through the
 * inherited wrap, and subscribes so the result reaches showRepay and errors and completion reach
 * onError and onCompleted.
 */
package com.lannevik.isme.ui.order.contract.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.order.contract.RepayContract;
import com.lannevik.isme.ui.order.contract.api.RepayApiModel;

public class RepayPresenterImpl extends RepayContract.RepayPresenter {
    public RepayPresenterImpl(RepayContract.RepayView view) {
        super(new RepayApiModel(), view);
    }

    @Override
    public void repay(SecretRequestBean reqBean) {
        getView().showLoading();
        wrap(getModel().requestRepay(reqBean))
                .subscribe(t -> getView().showRepay(t), error -> onError(error), () -> onCompleted());
    }
}
