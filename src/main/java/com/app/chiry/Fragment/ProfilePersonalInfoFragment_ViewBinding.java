/*
 * Binds ProfilePersonalInfoFragment's name, date, gender, emergency, phone, language list, root
 * layout and calendar-sync views into its fields. Taps on the date text, the calendar-sync
 * checkbox, the gender row and the update card are sent to the fragment's OnClick, which branches
 * on view id. The constructor resolves every id at once and throws IllegalStateException naming
 * the field if an id is missing or has the wrong type. unbind may run once; it clears those fields
 * and removes the four listeners.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ProfilePersonalInfoFragment_ViewBinding implements Unbinder {
  private ProfilePersonalInfoFragment target;

  private View txtDobView;

  private View calenderSyncView;

  private View llGenderView;

  private View cardUpdateView;

  public ProfilePersonalInfoFragment_ViewBinding(final ProfilePersonalInfoFragment target,
                                                 View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // txtDob is both a field and a click target, so the view is fetched once, cast for the field
    // and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.txtDob, "field 'txtDob' and method 'OnClick'");
    target.txtDob = Utils.castView(view, R.id.txtDob, "field 'txtDob'", TextView.class);
    txtDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // lblGender gets no listener; taps on the gender area reach OnClick through llGender, which
    // has no fragment field.
    target.lblGender = Utils.findRequiredViewAsType(source, R.id.lblGender, "field 'lblGender'", TextView.class);
    // lblEmergencyName must be an EditText in the layout, and findRequiredViewAsType throws
    // otherwise.
    target.lblEmergencyName = Utils.findRequiredViewAsType(source, R.id.lblEmergencyName, "field 'lblEmergencyName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmergency = Utils.findRequiredViewAsType(source, R.id.etEmergency, "field 'etEmergency'", EditText.class);
    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'recyclerLanguage'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The calendar-sync checkbox uses a click listener, not a checked-change listener. OnClick
    // therefore runs on user taps but not when setChecked is called in code.
    view = Utils.findRequiredView(source, R.id.calenderSync, "field 'calenderSync' and method 'OnClick'");
    target.calenderSync = Utils.castView(view, R.id.calenderSync, "field 'calenderSync'", CheckBox.class);
    calenderSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGender, "method 'OnClick'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardUpdate, "method 'OnClick'");
    cardUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePersonalInfoFragment target = this.target;
    // Nulling target before the cleanup means a repeated call throws here instead of calling
    // setOnClickListener on views this binding has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.txtDob = null;
    target.lblGender = null;
    target.lblEmergencyName = null;
    target.etPhone = null;
    target.etEmergency = null;
    target.recyclerLanguage = null;
    target.relative = null;
    target.calenderSync = null;

    // Listeners are removed after the fields are nulled; that still works because the binding
    // holds its own references to the four clickable views.
    txtDobView.setOnClickListener(null);
    txtDobView = null;
    calenderSyncView.setOnClickListener(null);
    calenderSyncView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    cardUpdateView.setOnClickListener(null);
    cardUpdateView = null;
  }
}
