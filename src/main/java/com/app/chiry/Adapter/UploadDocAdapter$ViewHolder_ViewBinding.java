/*
 * Fills the four view fields of an UploadDocAdapter.ViewHolder from a document row, and clears
 * them again in unbind. Each lookup throws an error naming the field if the layout lacks that id
 * or the view has another type. A second unbind throws, because the holder reference is already
 * null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class UploadDocAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UploadDocAdapter.ViewHolder target;

    public UploadDocAdapter$ViewHolder_ViewBinding(UploadDocAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.removeImg = Utils.findRequiredViewAsType(source, R.id.removeImg, "field 'removeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadDocAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes any later unbind call fail fast.
        this.target = null;

        target.txtDocName = null;
        target.txtType = null;
        target.txtDate = null;
        target.removeImg = null;
    }
}
