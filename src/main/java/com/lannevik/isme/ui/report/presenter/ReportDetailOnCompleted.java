/*
 * An Action0 that sends the completion of a report detail request to the owning presenter's
 * onCompleted. The constructor is private, so create is the only way to build one.
 */
package com.lannevik.isme.ui.report.presenter;

final class ReportDetailOnCompleted implements rx.functions.Action0 {

    private final ReportDetailPresenterImpl presenter;

    private ReportDetailOnCompleted(ReportDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ReportDetailPresenterImpl presenter) {
        return new ReportDetailOnCompleted(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
