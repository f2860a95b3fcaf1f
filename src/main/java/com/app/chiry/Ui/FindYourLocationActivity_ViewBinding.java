/*
 * Attaches FindYourLocationActivity's three view fields and three click targets to the window's
 * views at bind time and clears them in unbind. Every lookup is required, so any screen bound
 * through this class needs a layout with relative, txtTitle, etLocation, cardArrowBack,
 * txtCurrentLocation and txtConfirm, or bind throws IllegalStateException. Clicks call
 * target.OnClick, and since that method is protected, a subclass's override receives them.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds three fields of FindYourLocationActivity and routes three click targets to its OnClick.
 * PlaceOfTreatmentActivity has no binding of its own, so ButterKnife uses this one for it too.
 */
public class FindYourLocationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of this.
   */
  private FindYourLocationActivity target;

  private View cardArrowBackView;

  private View txtCurrentLocationView;

  private View txtConfirmView;

  @UiThread
  public FindYourLocationActivity_ViewBinding(FindYourLocationActivity target) {
    // Searches from the decor view, so the content must be set before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindYourLocationActivity_ViewBinding(final FindYourLocationActivity target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The view must be an AutoCompleteTextView; the activity sets its threshold, adapter and item
    // listener right after bind.
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCurrentLocation, "method 'OnClick'");
    txtCurrentLocationView = view;
    // Debounced: further clicks on debounced views are ignored until the main thread has run
    // again, so a double tap on current location or confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtConfirm, "method 'OnClick'");
    txtConfirmView = view;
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
    FindYourLocationActivity target = this.target;
    // Guard against a second unbind, which would otherwise fail on the already-null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.txtTitle = null;
    target.etLocation = null;

    // Listeners are removed so the views no longer hold the listeners, which reference the
    // activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtCurrentLocationView.setOnClickListener(null);
    txtCurrentLocationView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
