/*
 * Binds ProfileContactInfoFragment's address, apartment, city, state and zip inputs from its
 * layout into its fields. Taps on city, state and an update card are sent to the fragment's
 * OnClick. The constructor does every lookup at once and throws if a required id is missing or a
 * view has the wrong type. unbind undoes this once, nulling the fields and removing the three
 * listeners.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ProfileContactInfoFragment_ViewBinding implements Unbinder {
  private ProfileContactInfoFragment target;

  /**
   * The binding holds its own references to the clickable views because unbind needs them after
   * the fragment's fields are nulled, and cardUpdate has no fragment field at all.
   */
  private View lblCityView;

  private View lblStateView;

  private View cardUpdateView;

  public ProfileContactInfoFragment_ViewBinding(final ProfileContactInfoFragment target,
                                                View source) {
    this.target = target;

    View view;
    // etAddress must be an AutoCompleteTextView in the layout; findRequiredViewAsType throws if
    // the type does not match.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AutoCompleteTextView.class);
    target.etApartmentNum = Utils.findRequiredViewAsType(source, R.id.etApartmentNum, "field 'etApartmentNum'", EditText.class);
    // City and state are each fetched once, cast to EditText for the fragment field and kept
    // untyped in lblCityView and lblStateView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.lblCity, "field 'lblCity' and method 'OnClick'");
    target.lblCity = Utils.castView(view, R.id.lblCity, "field 'lblCity'", EditText.class);
    lblCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblState, "field 'lblState' and method 'OnClick'");
    target.lblState = Utils.castView(view, R.id.lblState, "field 'lblState'", EditText.class);
    lblStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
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
    ProfileContactInfoFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etApartmentNum = null;
    target.lblCity = null;
    target.lblState = null;
    target.etZipCode = null;

    lblCityView.setOnClickListener(null);
    lblCityView = null;
    lblStateView.setOnClickListener(null);
    lblStateView = null;
    cardUpdateView.setOnClickListener(null);
    cardUpdateView = null;
  }
}
