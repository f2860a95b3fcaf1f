/*
 * Attaches DoctorRatingActivity's eight annotated views to its fields and routes the back and
 * submit cards to its OnClick method, which tells them apart by id. unbind clears the fields and
 * detaches both listeners, and a second call throws.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class DoctorRatingActivity_ViewBinding implements Unbinder {
  private DoctorRatingActivity target;

  /**
   * The two cards have no field in the activity; they are kept only so unbind can remove their
   * listeners.
   */
  private View cardArrowBackView;

  private View cardSubmitView;

  public DoctorRatingActivity_ViewBinding(DoctorRatingActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorRatingActivity_ViewBinding(final DoctorRatingActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDrName = Utils.findRequiredViewAsType(source, R.id.txtDrName, "field 'txtDrName'", TextView.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.avgRatingBar = Utils.findRequiredViewAsType(source, R.id.avgRatingBar, "field 'avgRatingBar'", RatingBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The type check uses CircleImageView, so the layout's userImg must be that view or a subclass
    // of it.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSubmit, "method 'OnClick'");
    cardSubmitView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled on the main
    // thread, so a fast double tap on submit does not validate and send the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.relative = null;
    target.txtDrName = null;
    target.txtProfessionName = null;
    target.avgRatingBar = null;
    target.ratingBar = null;
    target.userImg = null;
    target.etDesc = null;

    // Removing the listeners lets the views drop the anonymous classes that capture the activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    cardSubmitView.setOnClickListener(null);
    cardSubmitView = null;
  }
}
