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
  private FindYourLocationActivity target;

  private View view7f090091;

  private View view7f0904cf;

  private View view7f0904d0;

  @UiThread
  public FindYourLocationActivity_ViewBinding(FindYourLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindYourLocationActivity_ViewBinding(final FindYourLocationActivity target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCurrentLocation, "method 'OnClick'");
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtConfirm, "method 'OnClick'");
    view7f0904d0 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.txtTitle = null;
    target.etLocation = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
