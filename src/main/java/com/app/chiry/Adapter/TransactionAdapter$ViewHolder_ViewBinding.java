/*
 * Binds the five view fields of TransactionAdapter.ViewHolder to the row's views by id: the
 * doctor's CircleImageView and four texts. unbind clears them and the target once, and throws
 * IllegalStateException if called again.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TransactionAdapter.ViewHolder target;

    public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Fails with IllegalStateException naming userImg if the view with this id is missing or
        // is not a CircleImageView.
        viewHolder.userImg = Utils.findRequiredViewAsType(view, R.id.userImg, "field 'userImg'", CircleImageView.class);
        viewHolder.txtDrName = Utils.findRequiredViewAsType(view, R.id.txtDrName, "field 'txtDrName'", TextView.class);
        viewHolder.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        viewHolder.txtPrice = Utils.findRequiredViewAsType(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        viewHolder.txtStatus = Utils.findRequiredViewAsType(view, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionAdapter.ViewHolder viewHolder = this.target;
        // A null target marks an earlier unbind.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.userImg = null;
            viewHolder.txtDrName = null;
            viewHolder.txtDate = null;
            viewHolder.txtPrice = null;
            viewHolder.txtStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
