/*
 * Wires a BlogTypeAdapter row holder's name label and its underline view, which is stored as a
 * TextView, by finding each required view in the row. unbind clears both fields.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class BlogTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogTypeAdapter.ViewHolder target;

  @UiThread
  public BlogTypeAdapter$ViewHolder_ViewBinding(BlogTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTypeAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.line = null;
  }
}
