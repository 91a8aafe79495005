package com.lannevik.isme.ui.report.presenter;

/**
 * The error callback for a list request. It casts the raw Object to Throwable and passes it to the
 * presenter's onError, which holds the shared error handling.
 */
final class ReportListOnError implements rx.functions.Action1 {

    private final ReportListPresenterImpl presenter;

    private ReportListOnError(ReportListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportListPresenterImpl presenter) {
        return new ReportListOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
