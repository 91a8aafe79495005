/*
 * Hands ButterKnife a ReportRecordActivity_ViewBinding for the target activity, returned as the
 * Unbinder that later releases its views.
 */
package com.lannevik.isme.ui.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportRecordActivity_ViewBinder implements ViewBinder<ReportRecordActivity> {
    @Override
    public Unbinder bind(Finder finder, ReportRecordActivity target, Object source) {
        return new ReportRecordActivity_ViewBinding<>(target, finder, source);
    }
}
