/*
 * Looks up the views MedicalSocialFragment uses in its inflated layout, stores them in the
 * fragment's fields, and sends taps on seven of them to the fragment's single OnClick method. The
 * constructor does all the binding at once, so the fragment's fields can be used as soon as it
 * returns. unbind reverses this by nulling those fields and removing the click listeners. The
 * binding keeps its own references to the clickable views because cardUpdate has no field in the
 * fragment and unbind needs every one of them to remove its listener. unbind may run only once
 * after construction; a second call throws.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class MedicalSocialFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MedicalSocialFragment target;

  private View checkTobaccoView;

  private View checkRecreationalDrugsView;

  private View checkToxicChemicalsView;

  private View txtTobaccoView;

  private View txtRecreationalDrugsView;

  private View txtToxicChemicalsView;

  private View cardUpdateView;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from the
   * layout. A layout edit that drops or renames one of these ids therefore fails here, not at
   * first use.
   */
  public MedicalSocialFragment_ViewBinding(final MedicalSocialFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerSocial = Utils.findRequiredViewAsType(source, R.id.recyclerSocial, "field 'recyclerSocial'", RecyclerView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the same
    // view is needed twice: cast into the fragment field, and kept untyped for removing the
    // listener later. castView throws if the layout element is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkTobacco, "field 'checkTobacco' and method 'OnClick'");
    target.checkTobacco = Utils.castView(view, R.id.checkTobacco, "field 'checkTobacco'", CheckBox.class);
    checkTobaccoView = view;
    // All seven listeners call the same target.OnClick with the tapped view, so the fragment must
    // branch on the view id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkRecreationalDrugs, "field 'checkRecreationalDrugs' and method 'OnClick'");
    target.checkRecreationalDrugs = Utils.castView(view, R.id.checkRecreationalDrugs, "field 'checkRecreationalDrugs'", CheckBox.class);
    checkRecreationalDrugsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkToxicChemicals, "field 'checkToxicChemicals' and method 'OnClick'");
    target.checkToxicChemicals = Utils.castView(view, R.id.checkToxicChemicals, "field 'checkToxicChemicals'", CheckBox.class);
    checkToxicChemicalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four seek bars and the RelativeLayout are bound without listeners, so any change
    // handling is left to the fragment.
    target.hourOfSleep = Utils.findRequiredViewAsType(source, R.id.hourOfSleep, "field 'hourOfSleep'", SeekBar.class);
    target.weekTypicallyExercise = Utils.findRequiredViewAsType(source, R.id.weekTypicallyExercise, "field 'weekTypicallyExercise'", SeekBar.class);
    target.alcoholicBeveragesWeek = Utils.findRequiredViewAsType(source, R.id.alcoholicBeveragesWeek, "field 'alcoholicBeveragesWeek'", SeekBar.class);
    target.caffeinatedBeveragesWeek = Utils.findRequiredViewAsType(source, R.id.caffeinatedBeveragesWeek, "field 'caffeinatedBeveragesWeek'", SeekBar.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtTobacco, "field 'txtTobacco' and method 'OnClick'");
    target.txtTobacco = Utils.castView(view, R.id.txtTobacco, "field 'txtTobacco'", TextView.class);
    txtTobaccoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRecreationalDrugs, "field 'txtRecreationalDrugs' and method 'OnClick'");
    target.txtRecreationalDrugs = Utils.castView(view, R.id.txtRecreationalDrugs, "field 'txtRecreationalDrugs'", TextView.class);
    txtRecreationalDrugsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToxicChemicals, "field 'txtToxicChemicals' and method 'OnClick'");
    target.txtToxicChemicals = Utils.castView(view, R.id.txtToxicChemicals, "field 'txtToxicChemicals'", TextView.class);
    txtToxicChemicalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // cardUpdate gets a listener but no fragment field, so this binding reaches it only through
    // cardUpdateView.
    view = Utils.findRequiredView(source, R.id.cardUpdate, "method 'OnClick'");
    cardUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSocialFragment target = this.target;
    // this.target is cleared before any other work, so a second call hits this check and throws
    // instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the view hierarchy; the fragment
    // must not use them after this.
    target.recyclerSocial = null;
    target.checkTobacco = null;
    target.checkRecreationalDrugs = null;
    target.checkToxicChemicals = null;
    target.hourOfSleep = null;
    target.weekTypicallyExercise = null;
    target.alcoholicBeveragesWeek = null;
    target.caffeinatedBeveragesWeek = null;
    target.relative = null;
    target.txtTobacco = null;
    target.txtRecreationalDrugs = null;
    target.txtToxicChemicals = null;

    // Each anonymous listener captures the fragment as target, so removing it stops a surviving
    // view from keeping the fragment reachable or calling OnClick later.
    checkTobaccoView.setOnClickListener(null);
    checkTobaccoView = null;
    checkRecreationalDrugsView.setOnClickListener(null);
    checkRecreationalDrugsView = null;
    checkToxicChemicalsView.setOnClickListener(null);
    checkToxicChemicalsView = null;
    txtTobaccoView.setOnClickListener(null);
    txtTobaccoView = null;
    txtRecreationalDrugsView.setOnClickListener(null);
    txtRecreationalDrugsView = null;
    txtToxicChemicalsView.setOnClickListener(null);
    txtToxicChemicalsView = null;
    cardUpdateView.setOnClickListener(null);
    cardUpdateView = null;
  }
}
