/*
 * Wires a SampleHtmlActivity's toolbar and webHtml fields to the views found by id in the given
 * source, and later nulls them so the activity no longer holds those views.
 */
package com.lannevik.isme.ui.sample;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

public class SampleHtmlActivity_ViewBinding<T extends SampleHtmlActivity> implements Unbinder {
  protected T target;

  public SampleHtmlActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webHtml = finder.findRequiredViewAsType(source, R.id.webHtml, "field 'webHtml'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.webHtml = null;

    this.target = null;
  }
}
