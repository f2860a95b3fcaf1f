/*
 * Connects BlogCategoryAdapter.ViewHolder's txtName to its view and releases it again;
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Fills the holder's bound fields from the item view and clears them again in unbind.
 */
public class BlogCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCategoryAdapter.ViewHolder target;

  public BlogCategoryAdapter$ViewHolder_ViewBinding(BlogCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView, and names the
    // field in the message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the field is cleared makes a second unbind throw instead of running
    // twice.
    this.target = null;

    target.txtName = null;
  }
}
