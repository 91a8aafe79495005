/*
 * Connects a ReportDetailActivty to its layout: the toolbar, a WebView for the content, the
 * no-data views and a share container. The no-data button and the share container both get
 * debounced listeners that forward to the activity's onClick. unbind nulls the eight activity
 * fields, then removes the two listeners through the views saved in this binding, then clears
 * target.
 */
package com.lannevik.isme.ui.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds the views of ReportDetailActivty and routes two clickable views to its onClick.
 */
public class ReportDetailActivty_ViewBinding<T extends ReportDetailActivty> implements Unbinder {
  /**
   * Null after unbind. It is used to detect a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listeners after the target fields are cleared.
   */
  private View noDataSubmitView;

  private View shareView;

  public ReportDetailActivty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView is only looked up and stored. No settings or content are applied here.
    target.webviewContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // The raw view is fetched first so the listener can be set on it as well as on the typed
    // field.
    view = finder.findRequiredView(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit' and method 'onClick'");
    target.btnNoDataSubmit = finder.castView(view, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    noDataSubmitView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
    // rapid taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both views call the same onClick, which has to tell them apart by the clicked view.
        target.onClick(clickedView);
      }
    });
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
    target.img_icon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // linear_share is cast to LinearLayout, and its listener is set on the same view.
    view = finder.findRequiredView(source, R.id.linear_share, "field 'linear_share' and method 'onClick'");
    target.linear_share = finder.castView(view, R.id.linear_share, "field 'linear_share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // relative_content is bound after both listeners, so it stays null if an earlier lookup
    // throws.
    target.relative_content = finder.findRequiredViewAsType(source, R.id.relative_content, "field 'relative_content'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared before the listeners. The saved views below keep the
    // listener views reachable for that step.
    target.toolbar = null;
    target.webviewContent = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;
    target.img_icon = null;
    target.linear_share = null;
    target.relative_content = null;

    // Clearing the listeners releases their reference to the captured target.
    noDataSubmitView.setOnClickListener(null);
    noDataSubmitView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
