/*
 * Drives the report screen through one ReportModelImpl. Each load method shows the view's loading
 * state, then subscribes to the wrapped model Observable with its own set of callbacks. The report
 * callbacks and the record callbacks are separate classes, so each response reaches its matching
 * show method. Both paths send completion and errors to this presenter's onCompleted and onError.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.entity.SecretRequestBean;
import com.lannevik.isme.ui.report.contract.ReportContract;
import com.lannevik.isme.ui.report.model.ReportModelImpl;

public class ReportPresenterImpl extends ReportContract.ReportPresenter {

    public ReportPresenterImpl(ReportContract.ReportView view) {
        super(new ReportModelImpl(), view);
    }

    @Override
    public void loadReport(SecretRequestBean secretRequestBean) {
        getView().showLoading();
        wrap(getModel().requestReport(secretRequestBean))
                .subscribe(ReportOnNext.create(this), ReportOnError.create(this), ReportOnCompleted.create(this));
    }

    @Override
    public void loadReportRecords(SecretRequestBean secretRequestBean) {
        getView().showLoading();
        // This uses the Record callbacks, not the Report ones, because the records bean needs
        // showReportRecords.
        wrap(getModel().requestReportRecords(secretRequestBean))
                .subscribe(ReportRecordOnNext.create(this), ReportRecordOnError.create(this), ReportRecordOnCompleted.create(this));
    }
}
