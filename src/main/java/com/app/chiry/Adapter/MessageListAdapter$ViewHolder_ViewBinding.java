/*
 * Connects a chat row's ViewHolder fields to the views inside the row's inflated layout, and later
 * disconnects them. ButterKnife.bind in the ViewHolder constructor finds this class by the
 * holder's class name plus "_ViewBinding" and calls its constructor with the holder and the row
 * view. The constructor assigns each field once, and unbind reverses it by dropping the holder and
 * setting the same fields back to null. The two methods must stay in step: a field added to one
 * and not the other is either never filled or never released.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

/**
 * Implements Unbinder, so the object ButterKnife.bind returns is this binding, and its unbind is
 * the one way to clear the holder's fields.
 */
public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MessageListAdapter.ViewHolder target;

  /**
   * Each lookup searches source's subtree for the id and casts the view to the given class. If the
   * id is absent or the view has another type, it throws IllegalStateException and names the
   * quoted field. A layout missing any one of these ids therefore fails when the holder is
   * created, not later when a row is bound.
   */
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Plain-text and image bubbles for both sides come first; these four containers are what
    // onBindViewHolder switches between for types "1" and "2".
    target.relativeLeft = Utils.findRequiredViewAsType(source, R.id.relativeLeft, "field 'relativeLeft'", RelativeLayout.class);
    target.relativeRight = Utils.findRequiredViewAsType(source, R.id.relativeRight, "field 'relativeRight'", RelativeLayout.class);
    target.relativeRightImg = Utils.findRequiredViewAsType(source, R.id.relativeRightImg, "field 'relativeRightImg'", RelativeLayout.class);
    target.relativeLeftImg = Utils.findRequiredViewAsType(source, R.id.relativeLeftImg, "field 'relativeLeftImg'", RelativeLayout.class);
    target.leftMsg = Utils.findRequiredViewAsType(source, R.id.leftMsg, "field 'leftMsg'", TextView.class);
    target.rightMsg = Utils.findRequiredViewAsType(source, R.id.rightMsg, "field 'rightMsg'", TextView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.rightTime, "field 'rightTime'", TextView.class);
    target.rightImgTime = Utils.findRequiredViewAsType(source, R.id.rightImgTime, "field 'rightImgTime'", TextView.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.leftTime, "field 'leftTime'", TextView.class);
    target.leftImgTime = Utils.findRequiredViewAsType(source, R.id.leftImgTime, "field 'leftImgTime'", TextView.class);
    target.imgRightSide = Utils.findRequiredViewAsType(source, R.id.imgRightSide, "field 'imgRightSide'", ImageView.class);
    target.imgLeftSide = Utils.findRequiredViewAsType(source, R.id.imgLeftSide, "field 'imgLeftSide'", ImageView.class);
    // Right refer-provider card: its container, texts, rating bar and a CircleImageView avatar.
    target.relativeReferProviderRight = Utils.findRequiredViewAsType(source, R.id.relativeReferProviderRight, "field 'relativeReferProviderRight'", RelativeLayout.class);
    target.txtNameRight = Utils.findRequiredViewAsType(source, R.id.txtNameRight, "field 'txtNameRight'", TextView.class);
    target.txtProfessionNameRight = Utils.findRequiredViewAsType(source, R.id.txtProfessionNameRight, "field 'txtProfessionNameRight'", TextView.class);
    target.ratingBarRight = Utils.findRequiredViewAsType(source, R.id.ratingBarRight, "field 'ratingBarRight'", RatingBar.class);
    target.txtExperienceRight = Utils.findRequiredViewAsType(source, R.id.txtExperienceRight, "field 'txtExperienceRight'", TextView.class);
    target.txtStatusRight = Utils.findRequiredViewAsType(source, R.id.txtStatusRight, "field 'txtStatusRight'", TextView.class);
    target.txtAvailableTimeRight = Utils.findRequiredViewAsType(source, R.id.txtAvailableTimeRight, "field 'txtAvailableTimeRight'", TextView.class);
    target.txtReferTimeRight = Utils.findRequiredViewAsType(source, R.id.txtReferTimeRight, "field 'txtReferTimeRight'", TextView.class);
    target.doctorImgRight = Utils.findRequiredViewAsType(source, R.id.doctorImgRight, "field 'doctorImgRight'", CircleImageView.class);
    // Left refer-provider card, with the same set of views as the right one, bound in a different
    // order.
    target.relativeReferProviderLeft = Utils.findRequiredViewAsType(source, R.id.relativeReferProviderLeft, "field 'relativeReferProviderLeft'", RelativeLayout.class);
    target.doctorImgLeft = Utils.findRequiredViewAsType(source, R.id.doctorImgLeft, "field 'doctorImgLeft'", CircleImageView.class);
    target.txtNameLeft = Utils.findRequiredViewAsType(source, R.id.txtNameLeft, "field 'txtNameLeft'", TextView.class);
    target.txtProfessionNameLeft = Utils.findRequiredViewAsType(source, R.id.txtProfessionNameLeft, "field 'txtProfessionNameLeft'", TextView.class);
    target.txtExperienceLeft = Utils.findRequiredViewAsType(source, R.id.txtExperienceLeft, "field 'txtExperienceLeft'", TextView.class);
    target.txtStatusLeft = Utils.findRequiredViewAsType(source, R.id.txtStatusLeft, "field 'txtStatusLeft'", TextView.class);
    target.txtAvailableTimeLeft = Utils.findRequiredViewAsType(source, R.id.txtAvailableTimeLeft, "field 'txtAvailableTimeLeft'", TextView.class);
    target.txtReferTimeLeft = Utils.findRequiredViewAsType(source, R.id.txtReferTimeLeft, "field 'txtReferTimeLeft'", TextView.class);
    target.ratingBarLeft = Utils.findRequiredViewAsType(source, R.id.ratingBarLeft, "field 'ratingBarLeft'", RatingBar.class);
    // The free-consult card has a single variant, with txtTimeFreeC in place of the refer and
    // available-time views.
    target.relativeFreeC = Utils.findRequiredViewAsType(source, R.id.relativeFreeC, "field 'relativeFreeC'", RelativeLayout.class);
    target.txtNameFreeC = Utils.findRequiredViewAsType(source, R.id.txtNameFreeC, "field 'txtNameFreeC'", TextView.class);
    target.txtProfessionNameFreeC = Utils.findRequiredViewAsType(source, R.id.txtProfessionNameFreeC, "field 'txtProfessionNameFreeC'", TextView.class);
    target.ratingBarFreeC = Utils.findRequiredViewAsType(source, R.id.ratingBarFreeC, "field 'ratingBarFreeC'", RatingBar.class);
    target.txtExperienceFreeC = Utils.findRequiredViewAsType(source, R.id.txtExperienceFreeC, "field 'txtExperienceFreeC'", TextView.class);
    target.txtStatusFreeC = Utils.findRequiredViewAsType(source, R.id.txtStatusFreeC, "field 'txtStatusFreeC'", TextView.class);
    target.txtTimeFreeC = Utils.findRequiredViewAsType(source, R.id.txtTimeFreeC, "field 'txtTimeFreeC'", TextView.class);
    target.doctorImgFreeC = Utils.findRequiredViewAsType(source, R.id.doctorImgFreeC, "field 'doctorImgFreeC'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first while the holder's views
    // stay reachable for nulling.
    MessageListAdapter.ViewHolder target = this.target;
    // The check and the clearing of the field happen before any view field is touched, so a second
    // call throws IllegalStateException rather than repeating the work on an already-cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the holder is null, and any later bind on this holder would
    // throw NullPointerException at its first view access.
    target.relativeLeft = null;
    target.relativeRight = null;
    target.relativeRightImg = null;
    target.relativeLeftImg = null;
    target.leftMsg = null;
    target.rightMsg = null;
    target.rightTime = null;
    target.rightImgTime = null;
    target.leftTime = null;
    target.leftImgTime = null;
    target.imgRightSide = null;
    target.imgLeftSide = null;
    target.relativeReferProviderRight = null;
    target.txtNameRight = null;
    target.txtProfessionNameRight = null;
    target.ratingBarRight = null;
    target.txtExperienceRight = null;
    target.txtStatusRight = null;
    target.txtAvailableTimeRight = null;
    target.txtReferTimeRight = null;
    target.doctorImgRight = null;
    target.relativeReferProviderLeft = null;
    target.doctorImgLeft = null;
    target.txtNameLeft = null;
    target.txtProfessionNameLeft = null;
    target.txtExperienceLeft = null;
    target.txtStatusLeft = null;
    target.txtAvailableTimeLeft = null;
    target.txtReferTimeLeft = null;
    target.ratingBarLeft = null;
    target.relativeFreeC = null;
    target.txtNameFreeC = null;
    target.txtProfessionNameFreeC = null;
    target.ratingBarFreeC = null;
    target.txtExperienceFreeC = null;
    target.txtStatusFreeC = null;
    target.txtTimeFreeC = null;
    target.doctorImgFreeC = null;
  }
}
