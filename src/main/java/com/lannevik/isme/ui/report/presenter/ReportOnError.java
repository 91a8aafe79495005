package com.lannevik.isme.ui.report.presenter;

/**
 * The error callback for a report request. It casts the raw Object to Throwable and passes it to
 * the presenter's onError.
 */
final class ReportOnError implements rx.functions.Action1 {

    private final ReportPresenterImpl presenter;

    private ReportOnError(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportPresenterImpl presenter) {
        return new ReportOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
