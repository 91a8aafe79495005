/*
 * Fills an OrderDetailActivity's many view fields from its layout. Three text views,
 * tv_opre_report, tv_opre_order and tv_phone, also get debounced click listeners that all forward
 * to the activity's single onClick. Lookups run in a fixed order, and any failure throws before
 * the later fields are set. unbind nulls the activity's twenty-four fields, detaches the three
 * listeners through the views saved in this binding, and clears target so that a second unbind
 * fails.
 */
package com.lannevik.isme.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds OrderDetailActivity's views. Three of them also route clicks to target.onClick.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity. It is null only after a completed unbind.
   */
  protected T target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvOpreReportView;

  private View tvOpreOrderView;

  private View tvPhoneView;

  /**
   * target is final because the click listeners below capture it.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Display-only fields use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.imgOrderType = finder.findRequiredViewAsType(source, R.id.img_order_type, "field 'imgOrderType'", ImageView.class);
    target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvVipPrice = finder.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvReportStatus = finder.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.tvReportFail = finder.findRequiredViewAsType(source, R.id.tv_report_fail, "field 'tvReportFail'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Some ids mix cases, such as tv_report_validDate, so the R.id names must match the layout
    // exactly.
    target.tvReportValidDate = finder.findRequiredViewAsType(source, R.id.tv_report_validDate, "field 'tvReportValidDate'", TextView.class);
    target.tvReportInValid = finder.findRequiredViewAsType(source, R.id.tv_report_inValid, "field 'tvReportInValid'", TextView.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvNewTime = finder.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvReportDate = finder.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.tvInValidDate = finder.findRequiredViewAsType(source, R.id.tv_inValid_date, "field 'tvInValidDate'", TextView.class);
    target.tvApplyRefund = finder.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    target.tvRefundDate = finder.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'tvRefundDate'", TextView.class);
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing id reports which field and method needed it.
    View view = finder.findRequiredView(source, R.id.tv_opre_report, "field 'tvOpreReport' and method 'onClick'");
    target.tvOpreReport = finder.castView(view, R.id.tv_opre_report, "field 'tvOpreReport'", TextView.class);
    tvOpreReportView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick receives the clicked view, which lets one method serve all three listeners.
        target.onClick(v);
      }
    });
    target.tv_real_price = finder.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_order_status_desc = finder.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tv_order_status_desc'", TextView.class);
    // The local view is reused. tvOpreOrderView keeps this reference after view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_opre_order, "field 'tv_opre_order' and method 'onClick'");
    target.tv_opre_order = finder.castView(view, R.id.tv_opre_order, "field 'tv_opre_order'", TextView.class);
    tvOpreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_due is cast to TextView despite its view_ prefix, so the layout must hold a TextView at
    // that id.
    target.view_due = finder.findRequiredViewAsType(source, R.id.view_due, "field 'view_due'", TextView.class);
    // tv_phone is the third clickable view and follows the same steps: lookup, cast, save, then
    // listener.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, so it stays unset if any earlier lookup throws.
    target.tv_pay_status = finder.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound.
    target.mToolbar = null;
    target.tvOrderStatus = null;
    target.imgOrderType = null;
    target.tvOrderType = null;
    target.tvVipPrice = null;
    target.tvReportStatus = null;
    target.tvReportFail = null;
    target.tvPrice = null;
    target.tvReportValidDate = null;
    target.tvReportInValid = null;
    target.tvOrderNo = null;
    target.tvNewTime = null;
    target.tvPayTime = null;
    target.tvReportDate = null;
    target.tvInValidDate = null;
    target.tvApplyRefund = null;
    target.tvRefundDate = null;
    target.tvOpreReport = null;
    target.tv_real_price = null;
    target.tv_order_status_desc = null;
    target.tv_opre_order = null;
    target.view_due = null;
    target.tv_phone = null;
    target.tv_pay_status = null;

    // Removing the listeners stops these views from holding listeners that reference the activity.
    tvOpreReportView.setOnClickListener(null);
    tvOpreReportView = null;
    tvOpreOrderView.setOnClickListener(null);
    tvOpreOrderView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    // Nulled only after the fields and listeners are cleared, so the guard at the top stops a
    // second pass.
    this.target = null;
  }
}
