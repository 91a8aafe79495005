/*
 * Binds ReportFragment's pull-to-refresh report list and the description, button and container of
 * its no-data view, each looked up and type-checked through the Finder. unbind nulls these four
 * fields and then target. No listeners are set here.
 */
package com.lannevik.isme.ui.report;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

/**
 * Binds the list and no-data views of ReportFragment. unbind nulls them so the fragment holds no
 * views afterwards.
 */
public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
  /**
   * The fragment this binding fills. Its null state after unbind drives the guard against a second
   * call.
   */
  protected T target;

  public ReportFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if a required view is absent or has another type.
    target.prrcv_report_list = finder.findRequiredViewAsType(source, R.id.prrcv_report_list, "field 'prrcv_report_list'", PullToRefreshRecycleView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnNoDataSubmit = finder.findRequiredViewAsType(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fragment's fields are nulled. The views themselves stay as they were.
    target.prrcv_report_list = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;

    this.target = null;
  }
}
