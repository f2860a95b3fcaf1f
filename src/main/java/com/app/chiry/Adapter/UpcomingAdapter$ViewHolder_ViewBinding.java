/*
 * Wires the views of one upcoming-appointment row into the fields of an
 * UpcomingAdapter.ViewHolder, and later clears them. The constructor looks up each view by its
 * resource id inside the row's root view and stores it in the matching holder field. unbind drops
 * the holder reference and nulls every field, so the holder no longer keeps the views. Each
 * binding can be unbound once; a second call throws.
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

public class UpcomingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. unbind sets it to null, which marks this binding as
     * cleared.
     */
    private UpcomingAdapter.ViewHolder target;

    public UpcomingAdapter$ViewHolder_ViewBinding(UpcomingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an exception naming the field in the quoted text if
        // the id is missing from source or the view has another class. A layout that lacks any of
        // these thirteen views therefore fails here, not later in onBindViewHolder.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.txtOTP = Utils.findRequiredViewAsType(source, R.id.txtOTP, "field 'txtOTP'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", ImageView.class);
        target.locationPin = Utils.findRequiredViewAsType(source, R.id.locationPin, "field 'locationPin'", ImageView.class);
        target.msgIcon = Utils.findRequiredViewAsType(source, R.id.msgIcon, "field 'msgIcon'", ImageView.class);
        target.linearOTP = Utils.findRequiredViewAsType(source, R.id.linearOTP, "field 'linearOTP'", LinearLayout.class);
        target.txtPaymentStatus = Utils.findRequiredViewAsType(source, R.id.txtPaymentStatus, "field 'txtPaymentStatus'", TextView.class);
        target.cardPaymentStatus = Utils.findRequiredViewAsType(source, R.id.cardPaymentStatus, "field 'cardPaymentStatus'", CardView.class);
    }

    @Override
    public void unbind() {
        UpcomingAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran. The reference is cleared just below, so a
        // repeated call throws instead of nulling fields twice.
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
        target.txtPaymentStatus = null;
        target.cardPaymentStatus = null;
    }
}
