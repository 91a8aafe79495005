/*
 * Sends the item emitted by a list request to the view's showReportList. The item is cast to
 * ReportQueryListRespBean, so any other emitted type throws ClassCastException at this line.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.response.ReportQueryListRespBean;

final class ReportListOnNext implements rx.functions.Action1 {

    private final ReportListPresenterImpl presenter;

    private ReportListOnNext(ReportListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportListPresenterImpl presenter) {
        return new ReportListOnNext(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReportList((ReportQueryListRespBean) t);
    }
}
