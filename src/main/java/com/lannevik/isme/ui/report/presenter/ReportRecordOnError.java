package com.lannevik.isme.ui.report.presenter;

/**
 * The error callback for a records request. It casts the raw Object to Throwable and passes it to
 * the presenter's shared onError.
 */
final class ReportRecordOnError implements rx.functions.Action1 {

    private final ReportPresenterImpl presenter;

    private ReportRecordOnError(ReportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportPresenterImpl presenter) {
        return new ReportRecordOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
