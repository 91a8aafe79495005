package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.response.ReportDetailRespBean;

/**
 * Success handler for the detail request. Any item that is not a ReportDetailRespBean makes the
 * cast throw ClassCastException.
 */
final class ReportDetailOnNext implements rx.c.c {

    private final ReportDetailPresenterImpl presenter;

    private ReportDetailOnNext(ReportDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.c.c create(ReportDetailPresenterImpl presenter) {
        return new ReportDetailOnNext(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReportDetail((ReportDetailRespBean) t);
    }
}
