/*
 * Connects a DoctorAdapter.ViewHolder to its row's views. The constructor, reached from the
 * holder's ButterKnife.bind call, finds nine views by id and casts each to the type its field
 * declares (TextView, RatingBar, CircleImageView or ImageView); unbind sets those fields back to
 * null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class DoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private DoctorAdapter.ViewHolder target;

  @UiThread
  public DoctorAdapter$ViewHolder_ViewBinding(DoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when a view with this id is missing or is not
    // of the requested class.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtExperience = Utils.findRequiredViewAsType(source, R.id.txtExperience, "field 'txtExperience'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above
    // instead of running twice.
    this.target = null;

    target.txtName = null;
    target.txtProfessionName = null;
    target.ratingBar = null;
    target.txtExperience = null;
    target.txtStatus = null;
    target.txtDistance = null;
    target.txtTime = null;
    target.userImg = null;
    target.badge = null;
  }
}
