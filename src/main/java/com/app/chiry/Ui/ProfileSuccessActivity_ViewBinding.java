/*
 * Attaches a single listener to txtContinue that hands the tapped view to ProfileSuccessActivity's
 * OnClick, and keeps that view so unbind can detach the listener again; nothing is written into
 * the activity.
 */
package com.app.chiry.Ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Sends txtContinue's click of ProfileSuccessActivity to its OnClick; the activity has no bound
 * fields.
 */
public class ProfileSuccessActivity_ViewBinding implements Unbinder {
  private ProfileSuccessActivity target;

  private View txtContinueView;

  @UiThread
  public ProfileSuccessActivity_ViewBinding(ProfileSuccessActivity target) {
    // The view is searched for in the window's decor view, so the content view must be set first;
    // a missing txtContinue throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSuccessActivity_ViewBinding(final ProfileSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtContinue, "method 'OnClick'");
    txtContinueView = view;
    // The listener captures the constructor's final target, so it keeps calling the activity until
    // unbind removes it.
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
    ProfileSuccessActivity target = this.target;
    // unbind is one-shot: a second call throws instead of touching the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txtContinueView.setOnClickListener(null);
    txtContinueView = null;
  }
}
