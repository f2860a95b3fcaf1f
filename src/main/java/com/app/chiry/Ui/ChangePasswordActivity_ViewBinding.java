/*
 * Fills the change-password screen's title, three password inputs and root layout from its layout,
 * and sends taps on the back card and on the update text to the activity's single OnClick, which
 * tells them apart by view id. Each lookup fails at once if a view is missing or has the wrong
 * type. unbind clears all five fields, detaches both listeners and throws if called a second time.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewCardArrowBack;

  private View viewTxtUpdate;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the default root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The quoted text is what the failure message names if cardArrowBack is not in the layout.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    viewCardArrowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
  target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUpdate, "method 'OnClick'");
    // Kept in its own field so unbind can detach this listener later.
    viewTxtUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
  target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target doubles as the "still bound" flag, nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etCurrentPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.relative = null;

    viewCardArrowBack.setOnClickListener(null);
    viewCardArrowBack = null;
    // Both listeners are cleared so neither view keeps the activity reachable.
    viewTxtUpdate.setOnClickListener(null);
    viewTxtUpdate = null;
  }
}
