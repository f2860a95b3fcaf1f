/*
 * Connects a FindProfessionCategoryAdapter.ViewHolder to its keyword TextView and CardView, found
 * by id when the holder calls ButterKnife.bind; unbind nulls both fields and throws if called
 * again.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FindProfessionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private FindProfessionCategoryAdapter.ViewHolder target;

  @UiThread
  public FindProfessionCategoryAdapter$ViewHolder_ViewBinding(
      FindProfessionCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the requested class; a missing or wrongly typed view raises an error
    // naming the quoted field.
    target.txtKeyWord = Utils.findRequiredViewAsType(source, R.id.txtKeyWord, "field 'txtKeyWord'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProfessionCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtKeyWord = null;
    target.card = null;
  }
}
