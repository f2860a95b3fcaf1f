/*
 * Attaches the single title text view of a social-medical row to its holder on construction and
 * drops it on unbind. A second unbind for the same binding throws IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SocialMedicalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialMedicalAdapter.ViewHolder target;

  @UiThread
  public SocialMedicalAdapter$ViewHolder_ViewBinding(SocialMedicalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Construction fails with an exception if the inflated row has no TextView with id txtTitle.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMedicalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
