/*
 * Binds SurgeriesAdapter.ViewHolder's two text fields, txtTitle and txt1, to the row's views by
 * id, and unbind clears them once. A second unbind throws IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SurgeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SurgeriesAdapter.ViewHolder target;

    public SurgeriesAdapter$ViewHolder_ViewBinding(SurgeriesAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws IllegalStateException naming the field if the inflated row lacks this id or the
        // view is not a TextView.
        viewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        viewHolder.txt1 = Utils.findRequiredViewAsType(view, R.id.txt1, "field 'txt1'", TextView.class);
    }

    @Override
    public void unbind() {
        SurgeriesAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.txtTitle = null;
            viewHolder.txt1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
