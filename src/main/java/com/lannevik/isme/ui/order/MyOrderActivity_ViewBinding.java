/*
 * Attaches a MyOrderActivity to its layout by storing the toolbar, the NoPreloadViewPager and the
 * ScrollIndicatorView in the activity's fields. unbind nulls all three and then target.
 */
package com.lannevik.isme.ui.order;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.NoPreloadViewPager;
import com.lannevik.isme.R;

/**
 * Binds the toolbar, pager and tab indicator of MyOrderActivity. All three are required, so a
 * missing id throws during binding.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards.
   */
  protected T target;

  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The pager and the indicator are found at the moretab_ ids, not at ids that match the field
    // names.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'viewPager'", NoPreloadViewPager.class);
    target.scrollIndicatorView = finder.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.viewPager = null;
    target.scrollIndicatorView = null;

    this.target = null;
  }
}
