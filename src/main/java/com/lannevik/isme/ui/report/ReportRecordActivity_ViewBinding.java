/*
 * Binds ReportRecordActivity's record list, toolbar, and the description, button and container of
 * its no-data view through the Finder. unbind nulls these five fields and then target. There are
 * no listeners, so this binding holds no views of its own.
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

/**
 * Binds the views of ReportRecordActivity. Each lookup throws if the id is missing or the type
 * differs.
 */
public class ReportRecordActivity_ViewBinding<T extends ReportRecordActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null only between construction and a completed unbind.
   */
  protected T target;

  public ReportRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The list field is found by prrcv_auth_code_list, the id in the shared layout, not by an id
    // named after the field.
    target.prrcv_record_list = finder.findRequiredViewAsType(source, R.id.prrcv_auth_code_list, "field 'prrcv_record_list'", PullToRefreshRecycleView.class);
    // The toolbar and the no-data views use the same ids as ReportQueryActivity_ViewBinding.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnNoDataSubmit = finder.findRequiredViewAsType(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view references. target is nulled last so the guard above rejects a
    // second call.
    target.prrcv_record_list = null;
    target.mToolbar = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;

    this.target = null;
  }
}
