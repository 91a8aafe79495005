/*
 * Fills the ten view fields of a ReportSampleFragment by id lookup in the source when constructed,
 * and unbind nulls them again. Each lookup requires the view to exist with the stated type. After
 * the first unbind the binding holds no target, and any later call throws.
 */
package com.lannevik.isme.ui.sample;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

public class ReportSampleFragment_ViewBinding<T extends ReportSampleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the only reference unbind works from.
   */
  protected T target;

  public ReportSampleFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    // Fails if the id is missing or the view has another type. The quoted field name is used only
    // to describe that failure.
    target.tvViewReport = finder.findRequiredViewAsType(source, R.id.tv_view_report, "field 'tvViewReport'", TextView.class);
    target.linearCardAll = finder.findRequiredViewAsType(source, R.id.linear_card_all, "field 'linearCardAll'", LinearLayout.class);
    target.linearPersonAll = finder.findRequiredViewAsType(source, R.id.linear_person_all, "field 'linearPersonAll'", LinearLayout.class);
    target.linearNumAll = finder.findRequiredViewAsType(source, R.id.linear_num_all, "field 'linearNumAll'", LinearLayout.class);
    target.linear_jrxw = finder.findRequiredViewAsType(source, R.id.linear_jrxw, "field 'linear_jrxw'", LinearLayout.class);
    target.linear_jyxw = finder.findRequiredViewAsType(source, R.id.linear_jyxw, "field 'linear_jyxw'", LinearLayout.class);
    target.linear_fxjs = finder.findRequiredViewAsType(source, R.id.linear_fxjs, "field 'linear_fxjs'", LinearLayout.class);
    target.divider_1 = finder.findRequiredViewAsType(source, R.id.divider_1, "field 'divider_1'", ImageView.class);
    target.divider_2 = finder.findRequiredViewAsType(source, R.id.divider_2, "field 'divider_2'", ImageView.class);
    target.tv_scene = finder.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvViewReport = null;
    target.linearCardAll = null;
    target.linearPersonAll = null;
    target.linearNumAll = null;
    target.linear_jrxw = null;
    target.linear_jyxw = null;
    target.linear_fxjs = null;
    target.divider_1 = null;
    target.divider_2 = null;
    target.tv_scene = null;

    this.target = null;
  }
}
