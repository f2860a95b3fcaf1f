/*
 * Connects a ProfileSecurityFragment to its inflated layout. The constructor looks up the email
 * text view by id and assigns it to the fragment, and sends debounced clicks on the edit-password
 * view to the fragment's OnClick. unbind reverses both steps and may run only once.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ProfileSecurityFragment_ViewBinding implements Unbinder {
  private ProfileSecurityFragment target;

  private View  txtEditPasswordView;

  public ProfileSecurityFragment_ViewBinding(final ProfileSecurityFragment target, View source)
      {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source,
        R.id.etEmail, "field 'etEmail'", TextView.class);
    // The edit-password view is kept only in this class, so unbind can remove its listener without
    // the fragment holding a reference.
    View view;
    view = Utils.findRequiredView(source,
        R.id.txtEditPassword, "method 'OnClick'");
    txtEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSecurityFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    txtEditPasswordView.setOnClickListener(null);
    txtEditPasswordView = null;
  }
}
