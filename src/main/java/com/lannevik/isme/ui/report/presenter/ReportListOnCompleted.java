/*
 * An Action0 that sends the completion of a report list request to the presenter's onCompleted.
 * The constructor is private, so create is the only way to build one.
 */
package com.lannevik.isme.ui.report.presenter;

final class ReportListOnCompleted implements rx.functions.Action0 {

    private final ReportListPresenterImpl presenter;

    private ReportListOnCompleted(ReportListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ReportListPresenterImpl presenter) {
        return new ReportListOnCompleted(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
