package com.lannevik.isme.ui.report.presenter;

/**
 * Error handler for loadReport. The item must be a Throwable and goes to the presenter's onError.
 */
final class ReportOnError implements rx.c.c {

    private final ReportPresenterImpl presenter;

    private ReportOnError(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.c.c create(ReportPresenterImpl presenter) {
        return new ReportOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
