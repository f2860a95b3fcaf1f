/*
 * Gives AppointmentSuccessActivity its two text fields and its done-button handler when the
 * activity calls ButterKnife.bind, and takes them back in unbind. The lookups run in the
 * constructor, so the layout must already be set, and a missing id throws there rather than on
 * first use.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the two texts of AppointmentSuccessActivity and sends txtDone's click to its OnClick.
 */
public class AppointmentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private AppointmentSuccessActivity target;

  private View txtDoneView;

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(AppointmentSuccessActivity target) {
    // The decor view is the window's root, so ids anywhere in the content set by setContentView
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSuccessActivity_ViewBinding(final AppointmentSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.txtSuccessMessage = Utils.findRequiredViewAsType(source, R.id.txtSuccessMessage, "field 'txtSuccessMessage'", TextView.class);
    target.txtBookingId = Utils.findRequiredViewAsType(source, R.id.txtBookingId, "field 'txtBookingId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtDone, "method 'OnClick'");
    txtDoneView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // run again, so a quick double tap on txtDone reaches openDashboard once.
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
    AppointmentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSuccessMessage = null;
    target.txtBookingId = null;

    // Removing the listener lets the view drop the anonymous listener, which holds a reference to
    // the activity.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
