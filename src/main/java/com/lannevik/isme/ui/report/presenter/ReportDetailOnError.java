package com.lannevik.isme.ui.report.presenter;

/**
 * A raw Action1 used as the error callback of a detail request. It casts the Object it receives to
 * Throwable and passes it to the presenter's onError.
 */
final class ReportDetailOnError implements rx.functions.Action1 {

    private final ReportDetailPresenterImpl presenter;

    private ReportDetailOnError(ReportDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ReportDetailPresenterImpl presenter) {
        return new ReportDetailOnError(presenter);
    }

    @Override
    public void call(Object t) {
        presenter.onError((Throwable) t);
    }
}
