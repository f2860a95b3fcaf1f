/*
 * Connects CompleteProfileActivity to its layout. The constructor looks up each bound view under
 * the given root and stores it in the activity's field. It also routes clicks on txtDob,
 * lblGender, cardArrowBack and txtNext to the activity's OnClick. unbind reverses this by clearing
 * those fields and click listeners, and a binding can be unbound only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Keeps the target and the four clickable views so that unbind can detach their listeners.
 */
public class CompleteProfileActivity_ViewBinding implements Unbinder {
  private CompleteProfileActivity target;

  private View txtDobView;
  private View lblGenderView;
  private View cardArrowBackView;
  private View txtNextView;

  @UiThread
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with an error naming the field given in
    // the description string.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtDob, "field 'txtDob' and method 'OnClick'");
    target.txtDob = Utils.castView(view, R.id.txtDob, "field 'txtDob'", TextView.class);
    txtDobView = view;
    // DebouncingOnClickListener drops a second click arriving in quick succession, so one double
    // tap cannot run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmergency = Utils.findRequiredViewAsType(source, R.id.etEmergency, "field 'etEmergency'", EditText.class);
    target.etEmergencyPerson = Utils.findRequiredViewAsType(source, R.id.etEmergencyPerson, "field 'etEmergencyPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lblGender, "field 'lblGender' and method 'OnClick'");
    target.lblGender = Utils.castView(view, R.id.lblGender, "field 'lblGender'", TextView.class);
    lblGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'recyclerLanguage'", RecyclerView.class);
    // cardArrowBack and txtNext get no field on the activity; they are only wired to OnClick.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'OnClick'");
    txtNextView = view;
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
    CompleteProfileActivity target = this.target;
    // Because target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.etName = null;
    target.txtDob = null;
    target.etPhone = null;
    target.etEmergency = null;
    target.etEmergencyPerson = null;
    target.lblGender = null;
    target.recyclerLanguage = null;

    // Detaching the listeners leaves the released views with no callback into the activity.
    txtDobView.setOnClickListener(null);
    txtDobView = null;
    lblGenderView.setOnClickListener(null);
    lblGenderView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
