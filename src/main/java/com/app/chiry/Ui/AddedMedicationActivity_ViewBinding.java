/*
 * Connects AddedMedicationActivity's package-visible view fields to views in its layout and
 * attaches click listeners that all call the same OnClick method. The constructor looks each id up
 * under a root view and throws at once if a view is missing or has the wrong class. unbind
 * reverses the work and may run only once.
 */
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
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private AddedMedicationActivity target;

  /**
   * Each click target is also held here, so unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View cardArrowBackView;

  private View relativeAddMedicationView;

  private View txtYesView;

  private View txtMainNoView;

  private View txtNoView;

  private View txtSaveView;

  @UiThread
  public AddedMedicationActivity_ViewBinding(AddedMedicationActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedMedicationActivity_ViewBinding(final AddedMedicationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing from the layout or the
    // view is not a LinearLayout.
    target.linearAddMedication = Utils.findRequiredViewAsType(source, R.id.linearAddMedication, "field 'linearAddMedication'", LinearLayout.class);
    target.linearYesNo = Utils.findRequiredViewAsType(source, R.id.linearYesNo, "field 'linearYesNo'", LinearLayout.class);
    target.recyclerMedication = Utils.findRequiredViewAsType(source, R.id.recyclerMedication, "field 'recyclerMedication'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // Found once and used both as the field value and as a click source.
    view = Utils.findRequiredView(source, R.id.relativeAddMedication, "field 'relativeAddMedication' and method 'OnClick'");
    target.relativeAddMedication = Utils.castView(view, R.id.relativeAddMedication, "field 'relativeAddMedication'", RelativeLayout.class);
    relativeAddMedicationView = view;
    // The debouncing listener drops clicks on any bound view until the main thread runs the
    // re-enable task it posts, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtAddDocument = Utils.findRequiredViewAsType(source, R.id.txtAddDocument, "field 'txtAddDocument'", TextView.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
    // cardArrowBack has no activity field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtYes, "method 'OnClick'");
    txtYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMainNo, "method 'OnClick'");
    txtMainNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNo, "method 'OnClick'");
    txtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'OnClick'");
    txtSaveView = view;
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
    // Guards against a second call, which would otherwise call setOnClickListener on the already
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearAddMedication = null;
    target.linearYesNo = null;
    target.recyclerMedication = null;
    target.relative = null;
    target.relativeAddMedication = null;
    target.txtAddDocument = null;
    target.txtQue = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through the captured target.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    relativeAddMedicationView.setOnClickListener(null);
    relativeAddMedicationView = null;
    txtYesView.setOnClickListener(null);
    txtYesView = null;
    txtMainNoView.setOnClickListener(null);
    txtMainNoView = null;
    txtNoView.setOnClickListener(null);
    txtNoView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
