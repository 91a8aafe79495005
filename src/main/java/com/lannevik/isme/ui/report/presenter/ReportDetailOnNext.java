/*
 * Hands the item emitted by a detail request to the view's showReportDetail. The item is cast to
 * ReportDetailRespBean, so the Observable the presenter builds must emit that bean itself. Any
 * other type throws ClassCastException at the cast.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.response.ReportDetailRespBean;

final class ReportDetailOnNext implements rx.functions.Action1 {

    private final ReportDetailPresenterImpl presenter;

    private ReportDetailOnNext(ReportDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportDetailPresenterImpl presenter) {
        return new ReportDetailOnNext(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReportDetail((ReportDetailRespBean) t);
    }
}
