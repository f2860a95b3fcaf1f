/*
 * Connects an FAQsAdapter.ViewHolder to its single title TextView, found by id when the holder
 * calls ButterKnife.bind; unbind clears it again.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FAQsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQsAdapter.ViewHolder target;

  @UiThread
  public FAQsAdapter$ViewHolder_ViewBinding(FAQsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Errors for a missing or wrongly typed view name the quoted field.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQsAdapter.ViewHolder target = this.target;
    // A repeated unbind sees the already cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
