/*
 * Fills PlanDetailActivity's view fields from the layout and hooks three click targets to its
 * OnClick. cardApprove and txtCancel are stored in the activity and also kept here as plain views,
 * while the back card is kept only here. unbind reverses the work once: it nulls the activity
 * fields, then strips the three listeners.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the nine fields of PlanDetailActivity; back, decline (txtCancel) and approve
 * (cardApprove) go to its OnClick.
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  private View cardArrowBackView;

  private View txtCancelView;

  private View cardApproveView;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // The views are searched for in the window's decor view, so the activity must have set its
    // content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup must succeed before the activity fills the schedule list or any text; a missing
    // or wrong-typed view throws here, at bind time, with the quoted field name.
    target.recyclerSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerSchedule, "field 'recyclerSchedule'", RecyclerView.class);
    target.txtGoal = Utils.findRequiredViewAsType(source, R.id.txtGoal, "field 'txtGoal'", TextView.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txtPatientName, "field 'txtPatientName'", TextView.class);
    target.txtPlanName = Utils.findRequiredViewAsType(source, R.id.txtPlanName, "field 'txtPlanName'", TextView.class);
    target.txtProgram = Utils.findRequiredViewAsType(source, R.id.txtProgram, "field 'txtProgram'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Held twice, as the activity's CardView and as this object's View, so the listener can still
    // be removed after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.cardApprove, "field 'cardApprove' and method 'OnClick'");
    target.cardApprove = Utils.castView(view, R.id.cardApprove, "field 'cardApprove'", CardView.class);
    cardApproveView = view;
    // The listener closes over the constructor's final target rather than this.target, so clearing
    // target alone would not stop it calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'OnClick'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The back card is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // unbind is one-shot: a second call throws instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSchedule = null;
    target.txtGoal = null;
    target.txtPatientName = null;
    target.txtPlanName = null;
    target.txtProgram = null;
    target.txtTitle = null;
    target.cardApprove = null;
    target.txtCancel = null;
    target.relative = null;

    // Detaching each kept view's listener is what ends the calls into the activity; the nulled
    // target field above does not affect the listeners.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    cardApproveView.setOnClickListener(null);
    cardApproveView = null;
  }
}
