package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binds the seven fields of AddedMedicationActivity and routes back, add, the yes/no answers and
 * save to its OnClick.
 */
public class AddedMedicationActivity_ViewBinding implements Unbinder {
  private AddedMedicationActivity target;

  private View view7f090091;

  private View view7f09042d;

  private View view7f09042a;

  private View view7f09042b;

  private View view7f090430;

  private View view7f090431;

  @UiThread
  public AddedMedicationActivity_ViewBinding(AddedMedicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedMedicationActivity_ViewBinding(final AddedMedicationActivity target, View source) {
    this.target = target;

    View view;
    target.linearAddMedication = Utils.findRequiredViewAsType(source, R.id.linearAddMedication, "field 'linearAddMedication'", LinearLayout.class);
    target.linearYesNo = Utils.findRequiredViewAsType(source, R.id.linearYesNo, "field 'linearYesNo'", LinearLayout.class);
    target.recyclerMedication = Utils.findRequiredViewAsType(source, R.id.recyclerMedication, "field 'recyclerMedication'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeAddMedication, "field 'relativeAddMedication' and method 'OnClick'");
    target.relativeAddMedication = Utils.castView(view, R.id.relativeAddMedication, "field 'relativeAddMedication'", RelativeLayout.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtAddDocument = Utils.findRequiredViewAsType(source, R.id.txtAddDocument, "field 'txtAddDocument'", TextView.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtYes, "method 'OnClick'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMainNo, "method 'OnClick'");
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNo, "method 'OnClick'");
    view7f090430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'OnClick'");
    view7f090431 = view;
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
    AddedMedicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearAddMedication = null;
    target.linearYesNo = null;
    target.recyclerMedication = null;
    target.relative = null;
    target.relativeAddMedication = null;
    target.txtAddDocument = null;
    target.txtQue = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
  }
}
