/*
 * Wires a ScheduleAppointmentActivity to its layout: the constructor looks up each required view
 * by id, stores it in the activity's fields and attaches click listeners, and unbind later undoes
 * both. Five views get a debouncing listener that passes the clicked view to the activity's
 * OnClick: the three location choices, the back card and the next button. Their View references
 * are kept here only so unbind can detach those listeners. Construction must come after the
 * activity's layout is set, since any missing id or wrong view type fails at once. unbind may run
 * only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class ScheduleAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared, and unbind turns
   * that into an IllegalStateException.
   */
  private ScheduleAppointmentActivity target;

  /**
   * Held only so unbind can remove the listener; the same TextView also sits in target.txtMyPlace.
   */
  private View txtMyPlaceView;

  private View txtVirtualView;

  private View txtGymOfficeView;

  /**
   * The back card and next button have no field in the activity, so these references are the only
   * hold on them that unbind can use.
   */
  private View cardArrowBackView;

  private View txtNextView;

  public ScheduleAppointmentActivity_ViewBinding(ScheduleAppointmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleAppointmentActivity_ViewBinding(final ScheduleAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.recyclerAvailability = Utils.findRequiredViewAsType(source, R.id.recyclerAvailability, "field 'recyclerAvailability'", RecyclerView.class);
    target.recyclerMorning = Utils.findRequiredViewAsType(source, R.id.recyclerMorning, "field 'recyclerMorning'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // A view that needs both a field and a listener is found once as a plain View, cast for the
    // field and kept for unbind; the description text covers both uses.
    view = Utils.findRequiredView(source, R.id.txtMyPlace, "field 'txtMyPlace' and method 'OnClick'");
    target.txtMyPlace = Utils.castView(view, R.id.txtMyPlace, "field 'txtMyPlace'", TextView.class);
    txtMyPlaceView = view;
    // DebouncingOnClickListener lets a rapid repeat tap through only once, so a quick double tap
    // reaches OnClick a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVirtual, "field 'txtVirtual' and method 'OnClick'");
    target.txtVirtual = Utils.castView(view, R.id.txtVirtual, "field 'txtVirtual'", TextView.class);
    txtVirtualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGymOffice, "field 'txtGymOffice' and method 'OnClick'");
    target.txtGymOffice = Utils.castView(view, R.id.txtGymOffice, "field 'txtGymOffice'", TextView.class);
    txtGymOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linearAppointment = Utils.findRequiredViewAsType(source, R.id.linearAppointment, "field 'linearAppointment'", LinearLayout.class);
    target.txtSelectedDate = Utils.findRequiredViewAsType(source, R.id.txtSelectedDate, "field 'txtSelectedDate'", TextView.class);
    target.txtAppointmentFees = Utils.findRequiredViewAsType(source, R.id.txtAppointmentFees, "field 'txtAppointmentFees'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.linearPrise = Utils.findRequiredViewAsType(source, R.id.linearPrise, "field 'linearPrise'", LinearLayout.class);
    target.cardGymOffice = Utils.findRequiredViewAsType(source, R.id.cardGymOffice, "field 'cardGymOffice'", CardView.class);
    target.cardVirtual = Utils.findRequiredViewAsType(source, R.id.cardVirtual, "field 'cardVirtual'", CardView.class);
    target.cardMyPlace = Utils.findRequiredViewAsType(source, R.id.cardMyPlace, "field 'cardMyPlace'", CardView.class);
    // Found without a cast because the activity keeps no field for this view; only the click route
    // to OnClick is set up.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'OnClick'");
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleAppointmentActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here rather than work
    // on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected with the layout even while
    // the activity object is still referenced.
    target.recyclerAvailability = null;
    target.recyclerMorning = null;
    target.txtTitle = null;
    target.txtMyPlace = null;
    target.txtVirtual = null;
    target.txtGymOffice = null;
    target.linearAppointment = null;
    target.txtSelectedDate = null;
    target.txtAppointmentFees = null;
    target.relative = null;
    target.txtDataNotFound = null;
    target.ratingBar = null;
    target.txtProfessionName = null;
    target.txtDoctorName = null;
    target.userImg = null;
    target.linearPrise = null;
    target.cardGymOffice = null;
    target.cardVirtual = null;
    target.cardMyPlace = null;

    // Listeners are removed before the references go, since each listener holds the activity
    // through its captured target.
    txtMyPlaceView.setOnClickListener(null);
    txtMyPlaceView = null;
    txtVirtualView.setOnClickListener(null);
    txtVirtualView = null;
    txtGymOfficeView.setOnClickListener(null);
    txtGymOfficeView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
