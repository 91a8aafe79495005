/*
 * Binding between HTMLActivity and its layout; unbind releases both views and the activity
 * reference.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Fills toolbar and webHtml from the layout. If either id is missing or holds another view type,
 * the constructor throws.
 */
public class HTMLActivity_ViewBinding<T extends HTMLActivity> implements Unbinder {
  /**
   * Null only after unbind; the check in unbind relies on that.
   */
  protected T target;

  public HTMLActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webHtml = finder.findRequiredViewAsType(source, R.id.webHtml, "field 'webHtml'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    // Nulling webHtml only stops the activity from referencing the WebView; it does not destroy
    // the WebView.
    target.webHtml = null;

    this.target = null;
  }
}
