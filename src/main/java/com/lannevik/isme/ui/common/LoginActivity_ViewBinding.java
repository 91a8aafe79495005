/*
 * Binds LoginActivity's two inputs, the input container and five clickable views in one
 * constructor, and throws on any missing or mistyped id. Each of the five clickable views gets a
 * debouncing listener that forwards to target.onClick, and each is also saved in a private field.
 * unbind first nulls all eight activity fields, then detaches the five listeners through the saved
 * views, then nulls target so that a second call throws.
 */
package com.lannevik.isme.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Wires LoginActivity's views and sends five clicks to its single onClick, which must tell them
 * apart by the view's id.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Captured by all five listeners; null only after unbind.
   */
  protected T target;

  /**
   * Views that hold listeners are kept here so unbind can detach them. The listeners capture
   * target and would otherwise keep it reachable.
   */
  private View imgDeleteView;

  /**
   * Like imgDeleteView, each of these four stays set until unbind detaches its listener.
   */
  private View tvSendValidCodeView;

  private View btnSubmitView;

  private View imgWechatView;

  private View imgQqView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The two EditTexts get no listener; they are only assigned here and later nulled.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_valid_code = finder.findRequiredViewAsType(source, R.id.et_valid_code, "field 'et_valid_code'", EditText.class);
    // findRequiredView followed by castView lets one lookup both fill the field and receive the
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    imgDeleteView = view;
    // The debouncing listener drops further clicks until the next main-thread frame, so a double
    // tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same lookup, cast and listener pattern as img_delete, here for a TextView.
    view = finder.findRequiredView(source, R.id.tv_send_valid_code, "field 'tv_send_valid_code' and method 'onClick'");
    target.tv_send_valid_code = finder.castView(view, R.id.tv_send_valid_code, "field 'tv_send_valid_code'", TextView.class);
    tvSendValidCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view at btn_submit that is not a Button makes castView throw before the listener is set.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The input container is only assigned and gets no listener, so it needs no saved view.
    target.relative_input = finder.findRequiredViewAsType(source, R.id.relative_input, "field 'relative_input'", RelativeLayout.class);
    // The two image buttons follow the same pattern, and their clicks also land in onClick.
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onClick'");
    target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onClick'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Eight fields are cleared here, three more than have listeners, because the inputs and the
    // container are bound without one.
    target.et_phone = null;
    target.et_valid_code = null;
    target.img_delete = null;
    target.tv_send_valid_code = null;
    target.btn_submit = null;
    target.relative_input = null;
    target.imgWechat = null;
    target.imgQq = null;

    // Listeners are cleared through the saved views, because target's fields are already null at
    // this point.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvSendValidCodeView.setOnClickListener(null);
    tvSendValidCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;

    // Clearing target last is what makes the guard at the top reject later calls.
    this.target = null;
  }
}
