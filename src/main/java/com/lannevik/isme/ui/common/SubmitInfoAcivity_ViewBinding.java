/*
 * Connects a SubmitInfoAcivity to its layout. The constructor finds each required view in source
 * through the Finder and stores typed references in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's onClick. unbind reverses this: it nulls
 * the activity's fields, detaches every listener through the views kept in this object, and clears
 * target last. The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds SubmitInfoAcivity's seven fields and five clickable views. Every click goes to
 * target.onClick, which must branch on the view's id.
 */
public class SubmitInfoAcivity_ViewBinding<T extends SubmitInfoAcivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind finishes, and unbind treats
   * a null value as a repeated call.
   */
  protected T target;

  /**
   * Kept as a plain View so unbind can still remove its listener after target.img_name_delete has
   * been nulled.
   */
  private View imgNameDeleteView;

  private View imgIdcardDeleteView;

  private View btnNextView;

  /**
   * linear_poporl and img_idcard_ocr exist only for their listeners. Target has no field for them,
   * so only these references let unbind detach them.
   */
  private View linearPoporlView;

  private View imgIdcardOcrView;

  /**
   * target is final because the anonymous listeners capture it. source is whatever object the
   * Finder searches for views.
   */
  public SubmitInfoAcivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped id makes the constructor throw partway, leaving later fields and
    // listeners unset.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    View view;
    // One findRequiredView call serves both the field and the listener. The description names
    // both, so a failed lookup reports the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.img_name_delete, "field 'img_name_delete' and method 'onClick'");
    // castView checks the found view against ImageView and names the field in the error if the
    // type differs.
    target.img_name_delete = finder.castView(view, R.id.img_name_delete, "field 'img_name_delete'", ImageView.class);
    imgNameDeleteView = view;
    // Debounced: repeat taps within one frame are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_idcard_delete, "field 'img_idcard_delete' and method 'onClick'");
    target.img_idcard_delete = finder.castView(view, R.id.img_idcard_delete, "field 'img_idcard_delete'", ImageView.class);
    imgIdcardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is bound without a listener, so toggling it does not call onClick.
    target.checkbox_potorl = finder.findRequiredViewAsType(source, R.id.checkbox_potorl, "field 'checkbox_potorl'", CheckBox.class);
    // This view has no field on the target, so there is no castView step and the description names
    // only the method.
    view = finder.findRequiredView(source, R.id.linear_poporl, "method 'onClick'");
    linearPoporlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_idcard_ocr, "method 'onClick'");
    imgIdcardOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    // Copied into a local so the null check and all the clearing below work on one reference.
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first. The listener views below are separate references
    // owned by this binding.
    target.mToolbar = null;
    target.et_name = null;
    target.et_idcard = null;
    target.img_name_delete = null;
    target.img_idcard_delete = null;
    target.btn_next = null;
    target.checkbox_potorl = null;

    // Listeners capture target. Detaching them through the saved views stops the views from
    // keeping the activity reachable.
    imgNameDeleteView.setOnClickListener(null);
    imgNameDeleteView = null;
    imgIdcardDeleteView.setOnClickListener(null);
    imgIdcardDeleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    linearPoporlView.setOnClickListener(null);
    linearPoporlView = null;
    imgIdcardOcrView.setOnClickListener(null);
    imgIdcardOcrView = null;

    // Clearing target last marks the binding as spent, so the next unbind call fails at the null
    // check.
    this.target = null;
  }
}
