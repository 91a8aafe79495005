/*
 * Binds nine required views of AuthCodeQueryActivity in one constructor and clears them all in
 * unbind. Only the no-data button gets a listener: a debouncing listener that forwards to
 * target.onClick. Its view is kept so unbind can detach that listener.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Fills the report page, its status panel and the retry button of AuthCodeQueryActivity; the
 * retry button's clicks go to onClick.
 */
public class AuthCodeQueryActivity_ViewBinding<T extends AuthCodeQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener after target.btnNoDataSubmit has been nulled.
   */
  private View btnNoDataSubmitView;

  /**
   * target is final because the anonymous listener below captures it.
   */
  public AuthCodeQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.pbWebview = finder.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
    target.report_web = finder.findRequiredViewAsType(source, R.id.report_web, "field 'report_web'", WebView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTitleContainer = finder.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
    target.linear_report = finder.findRequiredViewAsType(source, R.id.linear_report, "field 'linear_report'", LinearLayout.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
    View view;
    // A single lookup fills the Button field and receives the listener; castView throws if the
    // view is not a Button.
    view = finder.findRequiredView(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit' and method 'onClick'");
    target.btnNoDataSubmit = finder.castView(view, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    btnNoDataSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbWebview = null;
    target.report_web = null;
    target.toolbar = null;
    target.llTitleContainer = null;
    target.linear_report = null;
    target.lienarNoData = null;
    target.btnNoDataSubmit = null;
    target.img_icon = null;
    target.tvDesc = null;

    // Detaching the listener drops its captured reference to the activity.
    btnNoDataSubmitView.setOnClickListener(null);
    btnNoDataSubmitView = null;

    this.target = null;
  }
}
