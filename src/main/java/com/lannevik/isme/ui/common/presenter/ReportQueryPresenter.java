/*
 * Drives the report-query screen: loadReportQuery puts the view into its loading state, then
 * subscribes to the model's fetchReportQuery stream passed through the base class's wrap, sending
 * items, errors and completion to the three ReportQuery actions, which call back into this
 * presenter.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.common.contract.ReportQueryContract;
import com.lannevik.isme.ui.common.contract.impl.ReportQueryModelImpl;

public class ReportQueryPresenter extends ReportQueryContract.ReportQueryPresenter {

    public ReportQueryPresenter(ReportQueryContract.ReportQueryView view) {
        super(new ReportQueryModelImpl(), view);
    }

    @Override
    public void loadReportQuery(SecretRequestBean object) {
        getView().showLoading();
        wrap(getModel().fetchReportQuery(object)).subscribe(ReportQueryNextAction.create(this), ReportQueryErrorAction.create(this), ReportQueryCompleteAction.create(this));
    }
}
