/*
 * Connects a FeedBackActivity to its layout. The constructor finds the title, root layout, rating
 * bar, feedback field and length label by id and writes them into the activity's fields. The back
 * and submit cards get debounced listeners that both call the activity's OnClick, which tells them
 * apart by view id. unbind nulls every field and removes both listeners, and a second call throws
 * because the target is already cleared.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View cardArrowBackView;

  private View cardSubmitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txtFeedback, "field 'txtFeedback'", EditText.class);
    target.lblLimit = Utils.findRequiredViewAsType(source, R.id.lblLimit, "field 'lblLimit'", TextView.class);
    // The description string appears only in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSubmit, "method 'OnClick'");
    // Each card is kept so that unbind can detach its listener.
    cardSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the null check instead of reaching
    // views that were already released.
    this.target = null;

    target.txtTitle = null;
    target.rootView = null;
    target.ratingBar = null;
    target.txtFeedback = null;
    target.lblLimit = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    cardSubmitView.setOnClickListener(null);
    cardSubmitView = null;
  }
}
