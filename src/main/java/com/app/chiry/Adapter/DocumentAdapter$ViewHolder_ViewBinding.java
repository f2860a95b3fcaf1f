/*
 * Connects a DocumentAdapter.ViewHolder to its row's views: the constructor, reached from the
 * holder's ButterKnife.bind call, finds four TextViews by id and stores them in the holder, and
 * unbind sets them back to null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.ViewHolder target;

  @UiThread
  public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, raises an error labelled with the quoted field
    // name.
    target.txtDrName = Utils.findRequiredViewAsType(source, R.id.txtDrName, "field 'txtDrName'", TextView.class);
    target.txtFileUploaded = Utils.findRequiredViewAsType(source, R.id.txtFileUploaded, "field 'txtFileUploaded'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAdapter.ViewHolder target = this.target;
    // Throws when unbind is called a second time, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDrName = null;
    target.txtFileUploaded = null;
    target.txtDate = null;
    target.txtMonth = null;
  }
}
