/*
 * Connects AuthNameActivity's layout views to its fields at construction and undoes the connection
 * in unbind. Every lookup is required and type-checked, so a changed layout fails at bind time
 * instead of leaving a null field to fail later. Clicks from all five views pass through
 * debouncing listeners to the single onViewClicked method. The views are also kept in private
 * fields, so unbind can detach those listeners after the activity's fields are cleared.
 */
package com.lannevik.isme.ui.auth;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lannevik.isme.R;

/**
 * Assigns the bound fields and routes all five clickable views to onViewClicked, which tells them
 * apart by view id.
 */
public class AuthNameActivity_ViewBinding<T extends AuthNameActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value here to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept alongside target.imgNameDelete because unbind clears the activity's field before it
   * removes this view's listener.
   */
  private View imgNameDeleteView;

  private View imgIdcardDeleteView;

  private View imgIdcardOcrView;

  private View btnNextView;

  private View tvReadProtocolView;

  /**
   * The description strings passed to each lookup only feed the exception message that names the
   * missing or mistyped field.
   */
  public AuthNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw at once if the layout lacks the id or the view has another type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a plain View and then cast, so the same object both fills the field and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.img_name_delete, "field 'imgNameDelete' and method 'onViewClicked'");
    target.imgNameDelete = finder.castView(view, R.id.img_name_delete, "field 'imgNameDelete'", ImageView.class);
    imgNameDeleteView = view;
    // The debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit fields and the checkbox get no listener, so unbind only has to clear them on the
    // target.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = finder.findRequiredView(source, R.id.img_idcard_delete, "field 'imgIdcardDelete' and method 'onViewClicked'");
    target.imgIdcardDelete = finder.castView(view, R.id.img_idcard_delete, "field 'imgIdcardDelete'", ImageView.class);
    imgIdcardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.checkboxPotorl = finder.findRequiredViewAsType(source, R.id.checkbox_potorl, "field 'checkboxPotorl'", CheckBox.class);
    // This view and the two after it keep only a click listener, and no field on the target is
    // set.
    view = finder.findRequiredView(source, R.id.img_idcard_ocr, "method 'onViewClicked'");
    // Saving the view here is the only way unbind can reach its listener, because no field on the
    // target holds it.
    imgIdcardOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read_protocol, "method 'onViewClicked'");
    tvReadProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All six bound fields are cleared here; a field added to the constructor must also be cleared
    // here, or the activity keeps referencing that view.
    target.toolbar = null;
    target.imgNameDelete = null;
    target.etName = null;
    target.imgIdcardDelete = null;
    target.etIdcard = null;
    target.checkboxPotorl = null;

    // Clearing the listeners drops their references to the target activity.
    imgNameDeleteView.setOnClickListener(null);
    imgNameDeleteView = null;
    imgIdcardDeleteView.setOnClickListener(null);
    imgIdcardDeleteView = null;
    imgIdcardOcrView.setOnClickListener(null);
    imgIdcardOcrView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvReadProtocolView.setOnClickListener(null);
    tvReadProtocolView = null;

    // A null target marks the bindings as cleared.
    this.target = null;
  }
}
