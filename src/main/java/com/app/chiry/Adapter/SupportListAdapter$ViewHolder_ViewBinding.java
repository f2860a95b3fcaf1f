/*
 * Binds the ten view fields of SupportListAdapter.ViewHolder to the row's child views by resource
 * id, and later clears them. The constructor fills every field from the given row view and stores
 * the holder as target. unbind nulls the same fields and the target, so it can run only once per
 * binding. ButterKnife.bind in the holder's constructor finds this class by its name, which is the
 * holder's class name plus _ViewBinding.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SupportListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SupportListAdapter.ViewHolder target;

    public SupportListAdapter$ViewHolder_ViewBinding(SupportListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from the row
        // layout or the view has another type, and the quoted field name goes into that message. A
        // layout without txtStatus therefore fails when the holder is created rather than later,
        // at bind time.
        viewHolder.txtStatus = Utils.findRequiredViewAsType(view, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        viewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        viewHolder.txtReopen = Utils.findRequiredViewAsType(view, R.id.txtReopen, "field 'txtReopen'", TextView.class);
        viewHolder.txtDesc = Utils.findRequiredViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        viewHolder.txtCreateDate = Utils.findRequiredViewAsType(view, R.id.txtCreateDate, "field 'txtCreateDate'", TextView.class);
        viewHolder.txtClosed = Utils.findRequiredViewAsType(view, R.id.txtClosed, "field 'txtClosed'", TextView.class);
        viewHolder.txtReopenDate = Utils.findRequiredViewAsType(view, R.id.txtReopenDate, "field 'txtReopenDate'", TextView.class);
        viewHolder.linearReopen = Utils.findRequiredViewAsType(view, R.id.linearReopen, "field 'linearReopen'", LinearLayout.class);
        viewHolder.linearClose = Utils.findRequiredViewAsType(view, R.id.linearClose, "field 'linearClose'", LinearLayout.class);
        viewHolder.linearCreate = Utils.findRequiredViewAsType(view, R.id.linearCreate, "field 'linearCreate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SupportListAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception
        // below instead of doing nothing.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.txtStatus = null;
            viewHolder.txtTitle = null;
            viewHolder.txtReopen = null;
            viewHolder.txtDesc = null;
            viewHolder.txtCreateDate = null;
            viewHolder.txtClosed = null;
            viewHolder.txtReopenDate = null;
            viewHolder.linearReopen = null;
            viewHolder.linearClose = null;
            viewHolder.linearCreate = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
