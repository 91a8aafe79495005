package com.lannevik.isme.ui.report.presenter;

/**
 * Completion handler for the list request. It takes no item and only calls the presenter's
 * onCompleted.
 */
final class ReportListOnCompleted implements rx.c.b {

    private final ReportListPresenterImpl presenter;

    private ReportListOnCompleted(ReportListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b create(ReportListPresenterImpl presenter) {
        return new ReportListOnCompleted(presenter);
    }

    @Override
    public void call() {
        presenter.onCompleted();
    }
}
