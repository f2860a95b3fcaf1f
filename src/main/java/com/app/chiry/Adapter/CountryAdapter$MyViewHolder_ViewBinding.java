/*
 * Finds the row container and the country name view of a CountryAdapter.MyViewHolder by id and
 * nulls both on unbind. Each lookup throws if its id is missing from country_item or has another
 * view type. The target reference is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class CountryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.MyViewHolder target;

  public CountryAdapter$MyViewHolder_ViewBinding(CountryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvCountry = null;
  }
}
