/*
 * Binds MedicalPersonalFragment's fields to views in an inflated layout and routes clicks from
 * eight of those views to the fragment's single OnClick method, following ButterKnife's Unbinder
 * contract. The constructor finds and casts each required view, assigns it to a field on the
 * target, and attaches a debouncing click listener to the clickable ones. It also keeps a private
 * reference to every clickable view. unbind later uses these to detach the listeners after nulling
 * the target's fields, and it may run only once.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class MedicalPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its "already cleared"
   * marker.
   */
  private MedicalPersonalFragment target;

  /**
   * This and the seven other ...View fields exist only so unbind can remove the listener set on
   * each clickable view; views that are merely bound get no such field.
   */
  private View txtHeightView;

  private View txtWeightView;

  private View txtNoOnGoingDataView;

  private View txtNoPastDataView;

  private View txtNoAllergiesDataView;

  private View txtNoHealthIssueDataView;

  private View txtNoInjuriesDataView;

  private View txtNoSurgeriesDataView;

  /**
   * Must run after the layout is inflated, because every lookup below is against source; the order
   * of the lookups does not matter, since each one is independent.
   */
  public MedicalPersonalFragment_ViewBinding(final MedicalPersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, and the description string goes into
    // that error message, so a layout change surfaces here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.txtHeight, "field 'txtHeight' and method 'OnClick'");
    // castView checks that the found view really is a TextView and fails with the same description
    // if it is not.
    target.txtHeight = Utils.castView(view, R.id.txtHeight, "field 'txtHeight'", TextView.class);
    txtHeightView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the fragment's OnClick must tell the eight sources apart by
        // view id.
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one step; it is used where no
    // listener is needed, so the raw view is not kept.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtWeight, "field 'txtWeight' and method 'OnClick'");
    target.txtWeight = Utils.castView(view, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    txtWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerOnGoing = Utils.findRequiredViewAsType(source, R.id.recyclerOnGoing, "field 'recyclerOnGoing'", RecyclerView.class);
    target.recyclerPast = Utils.findRequiredViewAsType(source, R.id.recyclerPast, "field 'recyclerPast'", RecyclerView.class);
    target.recyclerAllergies = Utils.findRequiredViewAsType(source, R.id.recyclerAllergies, "field 'recyclerAllergies'", RecyclerView.class);
    target.recyclerHealthIssues = Utils.findRequiredViewAsType(source, R.id.recyclerHealthIssues, "field 'recyclerHealthIssues'", RecyclerView.class);
    target.recyclerInjuries = Utils.findRequiredViewAsType(source, R.id.recyclerInjuries, "field 'recyclerInjuries'", RecyclerView.class);
    target.recyclerSurgeries = Utils.findRequiredViewAsType(source, R.id.recyclerSurgeries, "field 'recyclerSurgeries'", RecyclerView.class);
    target.linearAllergies = Utils.findRequiredViewAsType(source, R.id.linearAllergies, "field 'linearAllergies'", LinearLayout.class);
    target.linearHealthIssues = Utils.findRequiredViewAsType(source, R.id.linearHealthIssues, "field 'linearHealthIssues'", LinearLayout.class);
    target.linearInjuries = Utils.findRequiredViewAsType(source, R.id.linearInjuries, "field 'linearInjuries'", LinearLayout.class);
    target.linearSurgeries = Utils.findRequiredViewAsType(source, R.id.linearSurgeries, "field 'linearSurgeries'", LinearLayout.class);
    // The six "no data" labels repeat the height and weight pattern: bind, remember the view, and
    // forward clicks to the shared OnClick.
    view = Utils.findRequiredView(source, R.id.txtNoOnGoingData, "field 'txtNoOnGoingData' and method 'OnClick'");
    target.txtNoOnGoingData = Utils.castView(view, R.id.txtNoOnGoingData, "field 'txtNoOnGoingData'", TextView.class);
    txtNoOnGoingDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNoPastData, "field 'txtNoPastData' and method 'OnClick'");
    target.txtNoPastData = Utils.castView(view, R.id.txtNoPastData, "field 'txtNoPastData'", TextView.class);
    txtNoPastDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNoAllergiesData, "field 'txtNoAllergiesData' and method 'OnClick'");
    target.txtNoAllergiesData = Utils.castView(view, R.id.txtNoAllergiesData, "field 'txtNoAllergiesData'", TextView.class);
    txtNoAllergiesDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNoHealthIssueData, "field 'txtNoHealthIssueData' and method 'OnClick'");
    target.txtNoHealthIssueData = Utils.castView(view, R.id.txtNoHealthIssueData, "field 'txtNoHealthIssueData'", TextView.class);
    txtNoHealthIssueDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNoInjuriesData, "field 'txtNoInjuriesData' and method 'OnClick'");
    target.txtNoInjuriesData = Utils.castView(view, R.id.txtNoInjuriesData, "field 'txtNoInjuriesData'", TextView.class);
    txtNoInjuriesDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNoSurgeriesData, "field 'txtNoSurgeriesData' and method 'OnClick'");
    target.txtNoSurgeriesData = Utils.castView(view, R.id.txtNoSurgeriesData, "field 'txtNoSurgeriesData'", TextView.class);
    txtNoSurgeriesDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the fragment stops holding views once they are gone; calling it a
   * second time throws.
   */
  @Override
  public void unbind() {
    MedicalPersonalFragment target = this.target;
    // A second call finds target already null and fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a partly finished unbind counts as done.
    this.target = null;

    // Every field the constructor assigned is reset to null, including those that never received a
    // listener.
    target.txtHeight = null;
    target.relative = null;
    target.txtWeight = null;
    target.recyclerOnGoing = null;
    target.recyclerPast = null;
    target.recyclerAllergies = null;
    target.recyclerHealthIssues = null;
    target.recyclerInjuries = null;
    target.recyclerSurgeries = null;
    target.linearAllergies = null;
    target.linearHealthIssues = null;
    target.linearInjuries = null;
    target.linearSurgeries = null;
    target.txtNoOnGoingData = null;
    target.txtNoPastData = null;
    target.txtNoAllergiesData = null;
    target.txtNoHealthIssueData = null;
    target.txtNoInjuriesData = null;
    target.txtNoSurgeriesData = null;

    // Removing the listener stops the view from holding the anonymous listener, which in turn
    // holds the fragment; nulling the field then drops this object's own reference to the view.
    txtHeightView.setOnClickListener(null);
    txtHeightView = null;
    txtWeightView.setOnClickListener(null);
    txtWeightView = null;
    txtNoOnGoingDataView.setOnClickListener(null);
    txtNoOnGoingDataView = null;
    txtNoPastDataView.setOnClickListener(null);
    txtNoPastDataView = null;
    txtNoAllergiesDataView.setOnClickListener(null);
    txtNoAllergiesDataView = null;
    txtNoHealthIssueDataView.setOnClickListener(null);
    txtNoHealthIssueDataView = null;
    txtNoInjuriesDataView.setOnClickListener(null);
    txtNoInjuriesDataView = null;
    txtNoSurgeriesDataView.setOnClickListener(null);
    txtNoSurgeriesDataView = null;
  }
}
