/*
 * Adapts the RxJava completion callback of a report-query request: when the stream completes,
 * call() forwards to the owning ReportQueryPresenter's onCompleted on the presenter.
 */
package com.lannevik.isme.ui.common.presenter;

final  class ReportQueryCompleteAction implements rx.functions.Action0 {

    private final ReportQueryPresenter presenter;

    private ReportQueryCompleteAction(ReportQueryPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ReportQueryPresenter presenter) {
        return new ReportQueryCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
