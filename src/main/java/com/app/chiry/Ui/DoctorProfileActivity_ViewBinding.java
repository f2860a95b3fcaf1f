/*
 * Binds DoctorProfileActivity's views with ButterKnife: the constructor finds thirty-one views by
 * id, writes them into the activity's fields, and wires eight views to the activity's single
 * OnClick method, which must tell them apart by view id. Five of the clickable views are also
 * activity fields, so each of those is fetched once with findRequiredView, cast to its field type
 * and then reused for the listener. The other three clickable views are held only here. unbind
 * clears the fields and listeners and may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class DoctorProfileActivity_ViewBinding implements Unbinder {
  private DoctorProfileActivity target;

  /**
   * Each of the eight view fields in this class holds a view with a click listener so that unbind
   * can remove it. Five of them are the same objects as activity fields, which unbind nulls
   * separately.
   */
  private View favUnfavView;

  private View cardFreeConsultationView;

  private View txtPulseMinusHomeView;

  private View txtPulseMinusOfficeView;

  private View txtPulseMinusVirtualView;

  private View cardArrowBackView;

  private View txtButtonView;

  private View shareImgView;

  public DoctorProfileActivity_ViewBinding(DoctorProfileActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorProfileActivity_ViewBinding(final DoctorProfileActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerAvailability = Utils.findRequiredViewAsType(source, R.id.recyclerAvailability, "field 'recyclerAvailability'", RecyclerView.class);
    target.recyclerAppointment = Utils.findRequiredViewAsType(source, R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
    target.recyclerPrefLang = Utils.findRequiredViewAsType(source, R.id.recyclerPrefLang, "field 'recyclerPrefLang'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.relativeAppointment = Utils.findRequiredViewAsType(source, R.id.relativeAppointment, "field 'relativeAppointment'", RelativeLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.founderImg = Utils.findRequiredViewAsType(source, R.id.founderImg, "field 'founderImg'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.txtTotalRating = Utils.findRequiredViewAsType(source, R.id.txtTotalRating, "field 'txtTotalRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.linearAppointment = Utils.findRequiredViewAsType(source, R.id.linearAppointment, "field 'linearAppointment'", LinearLayout.class);
    target.linearInvited = Utils.findRequiredViewAsType(source, R.id.linearInvited, "field 'linearInvited'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error. The single lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.favUnfav, "field 'favUnfav' and method 'OnClick'");
    // castView checks that the found view is an AppCompatCheckBox, so a layout with another type
    // under this id fails here rather than at first use.
    target.favUnfav = Utils.castView(view, R.id.favUnfav, "field 'favUnfav'", AppCompatCheckBox.class);
    favUnfavView = view;
    // A checkbox toggles itself before its click listener runs, and the debouncing listener calls
    // doClick directly, so OnClick already sees the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtBio = Utils.findRequiredViewAsType(source, R.id.txtBio, "field 'txtBio'", TextView.class);
    target.linearAvailability = Utils.findRequiredViewAsType(source, R.id.linearAvailability, "field 'linearAvailability'", LinearLayout.class);
    target.linearBio = Utils.findRequiredViewAsType(source, R.id.linearBio, "field 'linearBio'", LinearLayout.class);
    target.txtAvailability = Utils.findRequiredViewAsType(source, R.id.txtAvailability, "field 'txtAvailability'", TextView.class);
    // This uses the same single-lookup pattern as favUnfav: the card is both an activity field and
    // a click target.
    view = Utils.findRequiredView(source, R.id.cardFreeConsultation, "field 'cardFreeConsultation' and method 'OnClick'");
    target.cardFreeConsultation = Utils.castView(view, R.id.cardFreeConsultation, "field 'cardFreeConsultation'", CardView.class);
    cardFreeConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerSpecialities = Utils.findRequiredViewAsType(source, R.id.recyclerSpecialities, "field 'recyclerSpecialities'", RecyclerView.class);
    target.linerSpecialities = Utils.findRequiredViewAsType(source, R.id.linerSpecialities, "field 'linerSpecialities'", LinearLayout.class);
    target.txtSpokenLang = Utils.findRequiredViewAsType(source, R.id.txtSpokenLang, "field 'txtSpokenLang'", TextView.class);
    target.recyclerServiceHome = Utils.findRequiredViewAsType(source, R.id.recyclerServiceHome, "field 'recyclerServiceHome'", RecyclerView.class);
    target.recyclerServiceOffice = Utils.findRequiredViewAsType(source, R.id.recyclerServiceOffice, "field 'recyclerServiceOffice'", RecyclerView.class);
    target.recyclerServiceVirtual = Utils.findRequiredViewAsType(source, R.id.recyclerServiceVirtual, "field 'recyclerServiceVirtual'", RecyclerView.class);
    target.cardHomeService = Utils.findRequiredViewAsType(source, R.id.cardHomeService, "field 'cardHomeService'", CardView.class);
    target.cardOfficeService = Utils.findRequiredViewAsType(source, R.id.cardOfficeService, "field 'cardOfficeService'", CardView.class);
    target.cardVirtualService = Utils.findRequiredViewAsType(source, R.id.cardVirtualService, "field 'cardVirtualService'", CardView.class);
    // The home, office and virtual pulse-minus views are bound alike and share one OnClick, so
    // OnClick has to switch on the id to know which service list was tapped.
    view = Utils.findRequiredView(source, R.id.txtPulseMinusHome, "field 'txtPulseMinusHome' and method 'OnClick'");
    target.txtPulseMinusHome = Utils.castView(view, R.id.txtPulseMinusHome, "field 'txtPulseMinusHome'", TextView.class);
    txtPulseMinusHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPulseMinusOffice, "field 'txtPulseMinusOffice' and method 'OnClick'");
    target.txtPulseMinusOffice = Utils.castView(view, R.id.txtPulseMinusOffice, "field 'txtPulseMinusOffice'", TextView.class);
    txtPulseMinusOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPulseMinusVirtual, "field 'txtPulseMinusVirtual' and method 'OnClick'");
    target.txtPulseMinusVirtual = Utils.castView(view, R.id.txtPulseMinusVirtual, "field 'txtPulseMinusVirtual'", TextView.class);
    txtPulseMinusVirtualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views have no field in the activity, and only the listener ties them to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtButton, "method 'OnClick'");
    txtButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "method 'OnClick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail fast with the exception
    // above.
    this.target = null;

    // Each assignment is independent, so the order of clearing carries no dependency.
    target.recyclerAvailability = null;
    target.recyclerAppointment = null;
    target.recyclerPrefLang = null;
    target.relative = null;
    target.relativeAppointment = null;
    target.userImg = null;
    target.founderImg = null;
    target.txtUserName = null;
    target.txtProfessionName = null;
    target.txtTotalRating = null;
    target.ratingBar = null;
    target.linearAppointment = null;
    target.linearInvited = null;
    target.favUnfav = null;
    target.txtBio = null;
    target.linearAvailability = null;
    target.linearBio = null;
    target.txtAvailability = null;
    target.cardFreeConsultation = null;
    target.recyclerSpecialities = null;
    target.linerSpecialities = null;
    target.txtSpokenLang = null;
    target.recyclerServiceHome = null;
    target.recyclerServiceOffice = null;
    target.recyclerServiceVirtual = null;
    target.cardHomeService = null;
    target.cardOfficeService = null;
    target.cardVirtualService = null;
    target.txtPulseMinusHome = null;
    target.txtPulseMinusOffice = null;
    target.txtPulseMinusVirtual = null;

    // Listeners are detached through the views held here, not through the activity fields nulled
    // above, although five point at the same objects. Without this step the anonymous listeners
    // would keep the activity reachable from the view tree.
    favUnfavView.setOnClickListener(null);
    favUnfavView = null;
    cardFreeConsultationView.setOnClickListener(null);
    cardFreeConsultationView = null;
    txtPulseMinusHomeView.setOnClickListener(null);
    txtPulseMinusHomeView = null;
    txtPulseMinusOfficeView.setOnClickListener(null);
    txtPulseMinusOfficeView = null;
    txtPulseMinusVirtualView.setOnClickListener(null);
    txtPulseMinusVirtualView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtButtonView.setOnClickListener(null);
    txtButtonView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
