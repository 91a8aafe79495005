/*
 * An Action0 that sends the completion of a records request to the same presenter's onCompleted
 * that report requests use. The constructor is private, so create is the only way to build one.
 */
package com.lannevik.isme.ui.report.presenter;

final class ReportRecordOnCompleted implements rx.functions.Action0 {

    private final ReportPresenterImpl presenter;

    private ReportRecordOnCompleted(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(ReportPresenterImpl presenter) {
        return new ReportRecordOnCompleted(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
