/*
 * Connects SubmitInfoAcivity1 to its layout. The constructor finds each view in source and stores
 * most of them on the activity, including the fields it inherits from SubmitInfoAcivity. Each
 * clickable view also gets a listener, and unbind reverses both steps. The clickable views are
 * kept here as well, because unbind must reach them to remove listeners even where the activity
 * has no field for them. The constructor must finish before the activity uses its fields, and
 * unbind may run only once.
 */
package com.lannevik.isme.ui.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Binds SubmitInfoAcivity1's form: thirteen fields plus eight clickable views. All clicks go to
 * target.onClick, which tells them apart by id.
 */
public class SubmitInfoAcivity1_ViewBinding<T extends SubmitInfoAcivity1> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null here is how unbind recognises a
   * second call.
   */
  protected T target;

  /**
   * Each of these holds the same view as the matching target field, kept separately so that unbind
   * can still detach the listener after the target field is nulled.
   */
  private View imgNameDeleteView;

  private View imgIdcardDeleteView;

  private View imgPhoneDeleteView;

  private View imgMsgCodeDeleteView;

  private View btnNextView;

  private View tvGetCodeView;

  /**
   * linear_poporl and img_idcard_ocr have no field on target. These references are the only way
   * unbind can reach them to drop their listeners.
   */
  private View linearPoporlView;

  private View imgIdcardOcrView;

  /**
   * target is final because every listener below captures it.
   */
  public SubmitInfoAcivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fields are looked up in order. If one id is missing, the constructor throws and the
    // remaining fields and listeners stay unset.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.linear_phone = finder.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
    // et_name and et_idcard are declared in SubmitInfoAcivity; they are set through the subclass
    // target because both classes share a package.
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_msg_code = finder.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    // Reused for each clickable view: found once as a plain View, cast for the field, stored for
    // unbind, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.img_name_delete, "field 'img_name_delete' and method 'onClick'");
    // castView throws with this description if the view with this id is not an ImageView, before
    // any listener is attached.
    target.img_name_delete = finder.castView(view, R.id.img_name_delete, "field 'img_name_delete'", ImageView.class);
    imgNameDeleteView = view;
    // Because of debouncing, a second tap in the same frame is dropped, whether on this view or
    // any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.img_phone_delete, "field 'img_phone_delete' and method 'onClick'");
    target.img_phone_delete = finder.castView(view, R.id.img_phone_delete, "field 'img_phone_delete'", ImageView.class);
    imgPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_msg_code_delete, "field 'img_msg_code_delete' and method 'onClick'");
    target.img_msg_code_delete = finder.castView(view, R.id.img_msg_code_delete, "field 'img_msg_code_delete'", ImageView.class);
    imgMsgCodeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Next falls to the default branch and reaches SubmitInfoAcivity.onClick, which runs
    // checkInput and then the subclass's onInputChecked, which starts SMS verification.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // checkbox_potorl gets no listener here, so toggling it never reaches onClick.
    target.checkbox_potorl = finder.findRequiredViewAsType(source, R.id.checkbox_potorl, "field 'checkbox_potorl'", CheckBox.class);
    // Taps here are handled by SubmitInfoAcivity1.onClick itself, which validates the phone,
    // requests a code and starts the countdown.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Method-only binding: the view is found for its listener but not stored on target.
    view = finder.findRequiredView(source, R.id.linear_poporl, "method 'onClick'");
    linearPoporlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan icon, like linear_poporl, has no field; its click reaches SubmitInfoAcivity.onClick
    // through the subclass's default branch.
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
    T target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the thirteen stored fields are nulled. The two method-only views have nothing on target
    // to clear.
    target.mToolbar = null;
    target.linear_phone = null;
    target.et_name = null;
    target.et_idcard = null;
    target.et_phone = null;
    target.et_msg_code = null;
    target.img_name_delete = null;
    target.img_idcard_delete = null;
    target.img_phone_delete = null;
    target.img_msg_code_delete = null;
    target.btn_next = null;
    target.checkbox_potorl = null;
    target.tv_get_code = null;

    // Each listener captures target, so all eight must be detached for the views to stop
    // referencing the activity.
    imgNameDeleteView.setOnClickListener(null);
    // Nulling the reference as well lets the binding itself release the view.
    imgNameDeleteView = null;
    imgIdcardDeleteView.setOnClickListener(null);
    imgIdcardDeleteView = null;
    imgPhoneDeleteView.setOnClickListener(null);
    imgPhoneDeleteView = null;
    imgMsgCodeDeleteView.setOnClickListener(null);
    imgMsgCodeDeleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    linearPoporlView.setOnClickListener(null);
    linearPoporlView = null;
    imgIdcardOcrView.setOnClickListener(null);
    imgIdcardOcrView = null;

    // Cleared last, after all fields and listeners, so the binding counts as unbound only once
    // everything is released.
    this.target = null;
  }
}
