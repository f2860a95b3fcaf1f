/*
 * Sets and clears the txtKeyWord and card fields on SelectProviderAdapter.ViewHolder, the holder
 * class that SelectProviderAdapter inherits from QuickAppointmentCategoryAdapter.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Fills the holder's bound fields from the item view and clears them again in unbind.
 */
public class SelectProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectProviderAdapter.ViewHolder target;

  public SelectProviderAdapter$ViewHolder_ViewBinding(SelectProviderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws, naming the field concerned.
    target.txtKeyWord = Utils.findRequiredViewAsType(source, R.id.txtKeyWord, "field 'txtKeyWord'", TextView.class);
    // Typed as CardView so the row's background can be set as a card colour.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProviderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.txtKeyWord = null;
    target.card = null;
  }
}
