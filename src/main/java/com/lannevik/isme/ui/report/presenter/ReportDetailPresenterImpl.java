/*
 * Loads one report's detail, using its own ReportDetailModelImpl. It shows the view's loading
 * state and then subscribes to the wrapped model Observable. The three detail callbacks send the
 * bean to the view, or return completion and errors to this presenter.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.report.contract.ReportDetailContract;
import com.lannevik.isme.ui.report.model.ReportDetailModelImpl;

public class ReportDetailPresenterImpl extends ReportDetailContract.ReportDetailPresenter{

    public ReportDetailPresenterImpl(ReportDetailContract.ReportDetailView reportDetailView) {
       super(new ReportDetailModelImpl(), reportDetailView);
    }

    @Override
    public void loadReportDetail(SecretRequestBean secretRequestBean) {
        getView().showLoading();
        // Loading is shown before subscribing, so it is already visible when a callback fires.
        wrap(getModel().requestReportDetail(secretRequestBean))
                .subscribe(ReportDetailOnNext.create(this), ReportDetailOnError.create(this), ReportDetailOnCompleted.create(this));
    }
}
