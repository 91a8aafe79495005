/*
 * Stores MyReportActivity's toolbar, pager and tab indicator in the activity's fields when the
 * binding is constructed. unbind nulls them and then target. No listeners are involved.
 */
package com.lannevik.isme.ui.report;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.NoPreloadViewPager;
import com.lannevik.isme.R;

/**
 * Binds the toolbar, pager and tab indicator of MyReportActivity and releases them in unbind.
 */
public class MyReportActivity_ViewBinding<T extends MyReportActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind completes.
   */
  protected T target;

  public MyReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type there.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Uses the same moretab_viewPager and moretab_indicator ids as MyOrderActivity_ViewBinding.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'viewPager'", NoPreloadViewPager.class);
    target.scrollIndicatorView = finder.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.viewPager = null;
    target.scrollIndicatorView = null;

    // Cleared last, so a later unbind hits the null check before touching any field.
    this.target = null;
  }
}
