/*
 * An Action0 that sends the completion of a report request to the presenter's onCompleted. The
 * constructor is private, so create is the only way to build one.
 */
package com.lannevik.isme.ui.report.presenter;

final class ReportOnCompleted implements rx.functions.Action0 {

    private final ReportPresenterImpl presenter;

    private ReportOnCompleted(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ReportPresenterImpl presenter) {
        return new ReportOnCompleted(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
