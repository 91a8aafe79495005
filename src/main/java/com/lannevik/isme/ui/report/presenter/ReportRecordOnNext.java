/*
 * Sends the emitted records bean to the view's showReportRecords. The item is cast to
 * ReportRecordRespBean, so a report bean or any other type reaching here throws
 * ClassCastException.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.response.ReportRecordRespBean;

final class ReportRecordOnNext implements rx.functions.Action1 {

    private final ReportPresenterImpl presenter;

    private ReportRecordOnNext(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportPresenterImpl presenter) {
        return new ReportRecordOnNext(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReportRecords((ReportRecordRespBean) t);
    }
}
