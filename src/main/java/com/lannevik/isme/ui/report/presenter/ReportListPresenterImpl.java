/*
 * Loads the report list through its own ReportListModelImpl. It shows the view's loading state and
 * then subscribes to the wrapped model Observable. The list callbacks send the bean to the view,
 * or send completion and errors back here.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.report.contract.ReportListContract;
import com.lannevik.isme.ui.report.model.ReportListModelImpl;

public class ReportListPresenterImpl extends ReportListContract.ReportListPresenter {

    public ReportListPresenterImpl(ReportListContract.ReportListView view) {
        super(new ReportListModelImpl(), view);
    }

    @Override
    public void loadReportList(SecretRequestBean secretRequestBean) {
        getView().showLoading();
        // Loading is shown first so that it is already on screen when a callback fires.
        wrap(getModel().requestReportList(secretRequestBean))
                .subscribe(ReportListOnNext.create(this), ReportListOnError.create(this), ReportListOnCompleted.create(this));
    }
}
