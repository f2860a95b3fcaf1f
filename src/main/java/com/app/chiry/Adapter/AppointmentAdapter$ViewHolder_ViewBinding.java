/*
 * Fills each view field of an AppointmentAdapter.ViewHolder with the matching child of the row
 * layout, and clears those fields again on request. The constructor does every lookup at once, so
 * a row layout that lacks one of the seventeen ids, or holds a view of another class, fails when
 * the holder is bound rather than later in onBindViewHolder. unbind drops the holder reference
 * first and then nulls each field, so a second call throws IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AppointmentAdapter.ViewHolder target;

  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted text
    // only names the field in the error raised when the view is absent or of another type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtOTP = Utils.findRequiredViewAsType(source, R.id.txtOTP, "field 'txtOTP'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The view must be the app's CircleImageView, because the holder field is declared with that
    // type.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", ImageView.class);
    target.locationPin = Utils.findRequiredViewAsType(source, R.id.locationPin, "field 'locationPin'", ImageView.class);
    target.msgIcon = Utils.findRequiredViewAsType(source, R.id.msgIcon, "field 'msgIcon'", ImageView.class);
    target.linearOTP = Utils.findRequiredViewAsType(source, R.id.linearOTP, "field 'linearOTP'", LinearLayout.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtServiceName, "field 'txtServiceName'", TextView.class);
    target.txtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txtTotalDuration, "field 'txtTotalDuration'", TextView.class);
    target.txtBufferBefore = Utils.findRequiredViewAsType(source, R.id.txtBufferBefore, "field 'txtBufferBefore'", TextView.class);
    target.txtBufferAfter = Utils.findRequiredViewAsType(source, R.id.txtBufferAfter, "field 'txtBufferAfter'", TextView.class);
    target.txtPaymentStatus = Utils.findRequiredViewAsType(source, R.id.txtPaymentStatus, "field 'txtPaymentStatus'", TextView.class);
    // A CardView rather than a plain view, so the adapter can tint it with setCardBackgroundColor.
    target.cardPaymentStatus = Utils.findRequiredViewAsType(source, R.id.cardPaymentStatus, "field 'cardPaymentStatus'", CardView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target has already been cleared.
    AppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtProfessionName = null;
    target.txtStatus = null;
    target.txtOTP = null;
    target.txtTime = null;
    target.ratingBar = null;
    target.userImg = null;
    target.rank = null;
    target.locationPin = null;
    target.msgIcon = null;
    target.linearOTP = null;
    target.txtServiceName = null;
    target.txtTotalDuration = null;
    target.txtBufferBefore = null;
    target.txtBufferAfter = null;
    target.txtPaymentStatus = null;
    target.cardPaymentStatus = null;
  }
}
