/*
 * Receives each item the report-query request emits, casts it to ReportQueryRespBean and hands it
 * to the presenter's view through showReportQuery; an item of another type throws
 * ClassCastException first.
 */
package com.lannevik.isme.ui.common.presenter;

import com.lannevik.isme.bean.response.ReportQueryRespBean;

final  class ReportQueryNextAction implements rx.functions.Action1 {

    private final ReportQueryPresenter presenter;

    private ReportQueryNextAction(ReportQueryPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportQueryPresenter presenter) {
        return new ReportQueryNextAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReportQuery((ReportQueryRespBean) t);
    }
}
