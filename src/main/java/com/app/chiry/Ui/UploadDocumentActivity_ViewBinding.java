/*
 * Binds the upload-document screen's title, document list, container, empty-state label, finish
 * label and add-document row into the activity's fields. It also routes taps on finish,
 * add-document and the back arrow to the activity's single OnClick, which tells them apart by view
 * id. The one-argument constructor binds against the window's decor view. unbind clears the six
 * fields and then the three listeners; a second call throws.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class UploadDocumentActivity_ViewBinding implements Unbinder {
  private UploadDocumentActivity target;

  /**
   * These three references exist only to let unbind detach click listeners; the back arrow has no
   * matching field on the activity.
   */
  private View txtFinishView;

  private View relativeAddDocumentView;

  private View cardArrowBackView;

  @UiThread
  public UploadDocumentActivity_ViewBinding(UploadDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDocumentActivity_ViewBinding(final UploadDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerDocument = Utils.findRequiredViewAsType(source, R.id.recyclerDocument, "field 'recyclerDocument'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    // A view that is both a field and a click target is found with findRequiredView and then cast,
    // so the same instance is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.txtFinish, "field 'txtFinish' and method 'OnClick'");
    target.txtFinish = Utils.castView(view, R.id.txtFinish, "field 'txtFinish'", TextView.class);
    txtFinishView = view;
    // The debouncing listener forwards the tap to the activity. All three clickable views share
    // OnClick, so the activity must switch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAddDocument, "field 'relativeAddDocument' and method 'OnClick'");
    target.relativeAddDocument = Utils.castView(view, R.id.relativeAddDocument, "field 'relativeAddDocument'", RelativeLayout.class);
    relativeAddDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The back arrow is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDocumentActivity target = this.target;
    // The target is taken into a local and this.target is set to null before anything else, so a
    // repeated unbind throws at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerDocument = null;
    target.relative = null;
    target.txtDataNotFound = null;
    target.txtFinish = null;
    target.relativeAddDocument = null;

    // The listeners are removed after the fields are cleared so that a late tap cannot call into
    // an activity that is being torn down.
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    relativeAddDocumentView.setOnClickListener(null);
    relativeAddDocumentView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
