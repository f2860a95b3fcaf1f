/*
 * Binds the twelve view fields of TicketChattingAdapter.ViewHolder to the chat row's views by id:
 * four row containers, six texts and two images. The constructor stores the holder as target and
 * fills each field. unbind clears the same twelve fields and the target, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class TicketChattingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TicketChattingAdapter.ViewHolder target;

    public TicketChattingAdapter$ViewHolder_ViewBinding(TicketChattingAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has a different class. The chat layout must therefore contain all four left and
        // right containers, even though a row shows only one of them.
        viewHolder.relativeLeft = Utils.findRequiredViewAsType(view, R.id.relativeLeft, "field 'relativeLeft'", RelativeLayout.class);
        viewHolder.relativeRight = Utils.findRequiredViewAsType(view, R.id.relativeRight, "field 'relativeRight'", RelativeLayout.class);
        viewHolder.relativeRightImg = Utils.findRequiredViewAsType(view, R.id.relativeRightImg, "field 'relativeRightImg'", RelativeLayout.class);
        viewHolder.relativeLeftImg = Utils.findRequiredViewAsType(view, R.id.relativeLeftImg, "field 'relativeLeftImg'", RelativeLayout.class);
        viewHolder.leftMsg = Utils.findRequiredViewAsType(view, R.id.leftMsg, "field 'leftMsg'", TextView.class);
        viewHolder.rightMsg = Utils.findRequiredViewAsType(view, R.id.rightMsg, "field 'rightMsg'", TextView.class);
        viewHolder.rightTime = Utils.findRequiredViewAsType(view, R.id.rightTime, "field 'rightTime'", TextView.class);
        viewHolder.rightImgTime = Utils.findRequiredViewAsType(view, R.id.rightImgTime, "field 'rightImgTime'", TextView.class);
        viewHolder.leftTime = Utils.findRequiredViewAsType(view, R.id.leftTime, "field 'leftTime'", TextView.class);
        viewHolder.leftImgTime = Utils.findRequiredViewAsType(view, R.id.leftImgTime, "field 'leftImgTime'", TextView.class);
        viewHolder.imgRightSide = Utils.findRequiredViewAsType(view, R.id.imgRightSide, "field 'imgRightSide'", ImageView.class);
        viewHolder.imgLeftSide = Utils.findRequiredViewAsType(view, R.id.imgLeftSide, "field 'imgLeftSide'", ImageView.class);
    }

    @Override
    public void unbind() {
        TicketChattingAdapter.ViewHolder viewHolder = this.target;
        // The target is nulled before the fields, and it is the only flag that marks this binding
        // as used.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.relativeLeft = null;
            viewHolder.relativeRight = null;
            viewHolder.relativeRightImg = null;
            viewHolder.relativeLeftImg = null;
            viewHolder.leftMsg = null;
            viewHolder.rightMsg = null;
            viewHolder.rightTime = null;
            viewHolder.rightImgTime = null;
            viewHolder.leftTime = null;
            viewHolder.leftImgTime = null;
            viewHolder.imgRightSide = null;
            viewHolder.imgLeftSide = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
