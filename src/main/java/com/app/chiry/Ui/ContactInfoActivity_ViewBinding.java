/*
 * Connects ContactInfoActivity to its layout. Six views are looked up and stored in the activity's
 * fields, and clicks on locationPin, cardArrowBack and txtFinish reach its OnClick through
 * debouncing listeners. unbind clears those fields and listeners, and throws if it is called a
 * second time.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  private View locationPinView;
  private View cardArrowBackView;
  private View txtFinishView;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with an error naming the field given in
    // the description string.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", AutoCompleteTextView.class);
    target.etApartmentNum = Utils.findRequiredViewAsType(source, R.id.etApartmentNum, "field 'etApartmentNum'", EditText.class);
    // etState is bound as a TextView, so the layout may use any TextView subclass for it.
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", TextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lblCity, "field 'lblCity'", TextView.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
    // These three views are kept only in this binding, so that unbind can detach their listeners;
    // the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.locationPin, "method 'OnClick'");
    locationPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFinish, "method 'OnClick'");
    txtFinishView = view;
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
    ContactInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.etLocation = null;
    target.etApartmentNum = null;
    target.etState = null;
    target.lblCity = null;
    target.etZipCode = null;

    // Detaching the listeners leaves the released views with no callback into the activity.
    locationPinView.setOnClickListener(null);
    locationPinView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
  }
}
