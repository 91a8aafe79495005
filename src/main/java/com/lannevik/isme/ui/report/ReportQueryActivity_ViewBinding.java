/*
 * Binds ReportQueryActivity's result list, the description, button and container of its no-data
 * view, and its toolbar. unbind nulls those five fields and then target. No click listeners are
 * attached, so nothing else needs releasing.
 */
package com.lannevik.isme.ui.report;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

public class ReportQueryActivity_ViewBinding<T extends ReportQueryActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  public ReportQueryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view type, so layout and
    // field types must agree.
    target.prrcv_list = finder.findRequiredViewAsType(source, R.id.prrcv_list, "field 'prrcv_list'", PullToRefreshRecycleView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnNoDataSubmit = finder.findRequiredViewAsType(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
    // The toolbar is looked up last, after the list and no-data views, so it stays unset if any of
    // those fail.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in binding order. Only references on the activity change.
    target.prrcv_list = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;
    target.mToolbar = null;

    this.target = null;
  }
}
