/*
 * Fills an OrderFragment's list field and the text, button and container of its no-data view from
 * source, and nulls them again in unbind. No click listeners are set, so this binding keeps no
 * views of its own.
 */
package com.lannevik.isme.ui.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;
import com.lannevik.isme.widget.PullToRefreshRecycleView;

/**
 * Looks up the four OrderFragment views. Each is required, so a layout missing any of these ids
 * throws during binding.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind. Its null value is what marks the binding as used.
   */
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.prrcv_order_list = finder.findRequiredViewAsType(source, R.id.prrcv_order_list, "field 'prrcv_order_list'", PullToRefreshRecycleView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnNoDataSubmit = finder.findRequiredViewAsType(source, R.id.btn_no_data_submit, "field 'btnNoDataSubmit'", Button.class);
    target.lienarNoData = finder.findRequiredViewAsType(source, R.id.lienar_no_data, "field 'lienarNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // OrderFragment unbinds once, in onDestroyView. Any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing only the fragment's fields drops its references to the views. The views are left as
    // they are.
    target.prrcv_order_list = null;
    target.tvDesc = null;
    target.btnNoDataSubmit = null;
    target.lienarNoData = null;

    this.target = null;
  }
}
