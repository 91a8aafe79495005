/*
 * Forwards a report-query request's RxJava error to ReportQueryPresenter.onError, casting the raw
 * Action1 argument to Throwable, which the error callback receives from RxJava.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ReportQueryErrorAction implements rx.functions.Action1 {

    private final ReportQueryPresenter presenter;

    private ReportQueryErrorAction(ReportQueryPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportQueryPresenter presenter) {
        return new ReportQueryErrorAction(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable)t);
    }
}
