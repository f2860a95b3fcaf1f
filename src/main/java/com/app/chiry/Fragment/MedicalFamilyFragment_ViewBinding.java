/*
 * Binds MedicalFamilyFragment's fields to views found by id in the inflated layout, and sends
 * clicks on linearAdd to the fragment's OnClick through a debouncing listener. unbind undoes each
 * assignment and removes the listener.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class MedicalFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MedicalFamilyFragment target;

  private View linearAddView;

  public MedicalFamilyFragment_ViewBinding(final MedicalFamilyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type, and the quoted
    // field name is used in the error.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.recyclerMedicalHistory = Utils.findRequiredViewAsType(source, R.id.recyclerMedicalHistory, "field 'recyclerMedicalHistory'", RecyclerView.class);
    // linearAdd is looked up once and kept in linearAddView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.linearAdd, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linearAdd, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    // The debouncing listener drops rapid repeat taps, so OnClick is not run twice for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalFamilyFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.txtDataNotFound = null;
    target.recyclerMedicalHistory = null;
    target.linearAdd = null;

    // Detaching the listener drops the view's reference to the fragment through the click
    // callback.
    linearAddView.setOnClickListener(null);
    linearAddView = null;
  }
}
