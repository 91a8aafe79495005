/*
 * Fills ReportSampleActivity's toolbar, view pager and scroll indicator fields from the layout
 * when built, and nulls them in unbind.
 */
package com.lannevik.isme.ui.sample;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.NoPreloadViewPager;
import com.lannevik.isme.R;

public class ReportSampleActivity_ViewBinding<T extends ReportSampleActivity> implements Unbinder {
  protected T target;

  public ReportSampleActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'viewPager'", NoPreloadViewPager.class);
    target.scrollIndicatorView = finder.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.viewPager = null;
    target.scrollIndicatorView = null;

    // Dropping the target is what marks these bindings as cleared.
    this.target = null;
  }
}
