/*
 * A ButterKnife binder for AddMedicalHistoryActivity. The constructor looks up seven required
 * views by id under the source view and stores them in the activity's fields. It attaches
 * debouncing click listeners to the back arrow, the add-medication card and the done button, and
 * all three call the same OnClick, which tells them apart by view id. unbind() clears the fields,
 * detaches the listeners and may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AddMedicalHistoryActivity_ViewBinding implements Unbinder {
  private AddMedicalHistoryActivity target;

  private View cardArrowBackView;

  private View cardAddMedicationView;

  private View txtDoneView;

  public AddMedicalHistoryActivity_ViewBinding(AddMedicalHistoryActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this binder is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public AddMedicalHistoryActivity_ViewBinding(final AddMedicalHistoryActivity target,
      View source) {
    this.target = target;

    // Each required lookup below fails with an exception naming the field when its id is missing
    // from the layout, rather than leaving the field null.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerAddedMedication = Utils.findRequiredViewAsType(source, R.id.recyclerAddedMedication, "field 'recyclerAddedMedication'", RecyclerView.class);
    target.recyclerSuggestions = Utils.findRequiredViewAsType(source, R.id.recyclerSuggestions, "field 'recyclerSuggestions'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtAddMedication = Utils.findRequiredViewAsType(source, R.id.txtAddMedication, "field 'txtAddMedication'", TextView.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    // These three click targets have no fields, so their views are held here only to detach the
    // listeners in unbind().
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAddMedication, "method 'OnClick'");
    cardAddMedicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDone, "method 'OnClick'");
    txtDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMedicalHistoryActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind() throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerAddedMedication = null;
    target.recyclerSuggestions = null;
    target.nestedScroll = null;
    target.relative = null;
    target.txtAddMedication = null;
    target.txtDataNotFound = null;

    // Detaching the listeners stops clicks from reaching the released activity after unbinding.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    cardAddMedicationView.setOnClickListener(null);
    cardAddMedicationView = null;
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
