/*
 * Binds IntegrationFragment's relative layout and calenderSync checkbox from the inflated view,
 * and sends every checkbox tap to OnClick through a debouncing listener. The checkbox view is also
 * kept in calenderSyncView, so unbind can remove that listener after nulling both fragment fields.
 * Nulling target makes a repeat unbind throw IllegalStateException.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class IntegrationFragment_ViewBinding implements Unbinder {
  private IntegrationFragment target;

  private View calenderSyncView;

  public IntegrationFragment_ViewBinding(final IntegrationFragment target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    // The view is fetched once as a View, so the same instance serves both the cast field and the
    // listener. A missing id, or a view that is not a CheckBox, fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.calenderSync, "field 'calenderSync' and method 'OnClick'");
    target.calenderSync = Utils.castView(view, R.id.calenderSync, "field 'calenderSync'", CheckBox.class);
    calenderSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntegrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.calenderSync = null;

    calenderSyncView.setOnClickListener(null);
    calenderSyncView = null;
  }
}
