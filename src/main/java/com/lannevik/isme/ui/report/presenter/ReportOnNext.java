/*
 * Sends the emitted report to the view's showReport. The item is cast to ReportRespBean, so any
 * other emitted type throws ClassCastException here.
 */
package com.lannevik.isme.ui.report.presenter;

import com.lannevik.isme.bean.response.ReportRespBean;

final class ReportOnNext implements rx.functions.Action1 {

    private final ReportPresenterImpl presenter;

    private ReportOnNext(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportPresenterImpl presenter) {
        return new ReportOnNext(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.getView().showReport((ReportRespBean) t);
    }
}
