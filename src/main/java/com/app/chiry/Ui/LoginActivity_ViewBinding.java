/*
 * Binds LoginActivity to its views. It finds the password and email fields and the root layout in
 * a view tree and assigns them to the activity. It also sends taps on the back card, the register
 * row, the forgot-password text and the next card to the activity's OnClick. The four clicked
 * views are kept so unbind can remove their listeners before it nulls the activity's fields, and
 * unbind can run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View cardArrowBackView;

  private View linearRegisterView;

  private View txtForgetView;

  private View cardNextView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, or if a field's view has another type, so the
    // layout must supply all seven ids.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, which keeps a double tap from reaching OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearRegister, "method 'OnClick'");
    linearRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForget, "method 'OnClick'");
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNext, "method 'OnClick'");
    cardNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etEmail = null;
    target.rootView = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearRegisterView.setOnClickListener(null);
    linearRegisterView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    cardNextView.setOnClickListener(null);
    cardNextView = null;
  }
}
