package com.lannevik.isme.ui.report.presenter;

/**
 * Error handler for the list request. The item must be a Throwable and is passed to the
 * presenter's onError.
 */
final class ReportListOnError implements rx.c.c {

    private final ReportListPresenterImpl presenter;

    private ReportListOnError(ReportListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.c.c create(ReportListPresenterImpl presenter) {
        return new ReportListOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
