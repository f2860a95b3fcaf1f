/*
 * Binds the dashboard activity's views with ButterKnife. The constructor looks up each view by id
 * under a root view, stores it in the activity's fields and attaches click listeners, and unbind
 * reverses all of that. Fourteen views send their clicks to the activity's single OnClick method,
 * so that method must tell them apart by view id. Views that only take a click, such as the drawer
 * rows, have no field on the activity and are held only here. The binding is created once and
 * unbound at most once; a second unbind throws.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Keeps the bound activity in target and each clickable view in its own field, because unbind
 * needs those views again to remove their listeners.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private DashboardActivity target;

    /**
     * Clickable views kept for unbind. The listeners capture the constructor's target parameter,
     * not this field, so clearing the listeners is what drops their link to the activity.
     */
    private View relativeHomeView;
    private View relativeAppointmentView;
    private View relativeFavoriteView;
    private View relativeMessageView;

    private View notificationImgView;
    private View linearMyPlanView;

    /**
     * Drawer rows and the menu icon: these views only take a click and have no matching field on
     * the activity.
     */
    private View threeLineView;
    private View linearProfileView;
    private View linearMedicalHistoryView;
    private View linearDocumentView;
    private View linearPaymentView;
    private View linearSupportView;
    private View linearAboutChiryView;
    private View linearPrivacyPolicyView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have its
     * content view set; otherwise the required lookups throw.
     */
    public DashboardActivity_ViewBinding(DashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. Each is found untyped first so that the same instance
        // can be cast into the activity field and also receive a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent under source or the view is not of the given class. A layout change that drops
        // or retypes one of these views therefore fails here at bind time, not later at use.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
        target.homeSelect = Utils.findRequiredViewAsType(source, R.id.homeSelect, "field 'homeSelect'", ImageView.class);
        target.appointmentSelect = Utils.findRequiredViewAsType(source, R.id.appointmentSelect, "field 'appointmentSelect'", ImageView.class);
        target.favoriteSelect = Utils.findRequiredViewAsType(source, R.id.favoriteSelect, "field 'favoriteSelect'", ImageView.class);
        target.messageSelect = Utils.findRequiredViewAsType(source, R.id.messageSelect, "field 'messageSelect'", ImageView.class);
        target.messageUnSelect = Utils.findRequiredViewAsType(source, R.id.messageUnSelect, "field 'messageUnSelect'", ImageView.class);
        target.favoriteUnSelect = Utils.findRequiredViewAsType(source, R.id.favoriteUnSelect, "field 'favoriteUnSelect'", ImageView.class);
        target.appointmentUnSelect = Utils.findRequiredViewAsType(source, R.id.appointmentUnSelect, "field 'appointmentUnSelect'", ImageView.class);
        target.homeUnSelect = Utils.findRequiredViewAsType(source, R.id.homeUnSelect, "field 'homeUnSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relativeHome, "field 'relativeHome' and method 'OnClick'");
        target.relativeHome = Utils.castView(view, R.id.relativeHome, "field 'relativeHome'", RelativeLayout.class);
        relativeHomeView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one already being
        // handled, so a double tap on a tab calls OnClick once; p0 is the clicked view that
        // OnClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeAppointment, "field 'relativeAppointment' and method 'OnClick'");
        target.relativeAppointment = Utils.castView(view, R.id.relativeAppointment, "field 'relativeAppointment'", RelativeLayout.class);
        relativeAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeFavorite, "field 'relativeFavorite' and method 'OnClick'");
        target.relativeFavorite = Utils.castView(view, R.id.relativeFavorite, "field 'relativeFavorite'", RelativeLayout.class);
        relativeFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeMessage, "field 'relativeMessage' and method 'OnClick'");
        target.relativeMessage = Utils.castView(view, R.id.relativeMessage, "field 'relativeMessage'", RelativeLayout.class);
        relativeMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views used only for display or layout, bound without listeners.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.relativeFragment = Utils.findRequiredViewAsType(source, R.id.relativeFragment, "field 'relativeFragment'", RelativeLayout.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
        target.lblTabName = Utils.findRequiredViewAsType(source, R.id.lblTabName, "field 'lblTabName'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.chiryLogo = Utils.findRequiredViewAsType(source, R.id.chiryLogo, "field 'chiryLogo'", ImageView.class);
        // The notification icon is both a field and a click source; its click reaches the same
        // OnClick as the tabs.
        view = Utils.findRequiredView(source, R.id.notificationImg, "field 'notificationImg' and method 'OnClick'");
        target.notificationImg = Utils.castView(view, R.id.notificationImg, "field 'notificationImg'", ImageView.class);
        notificationImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.redDotImg = Utils.findRequiredViewAsType(source, R.id.redDotImg, "field 'redDotImg'", ImageView.class);
        target.redDotImgMsg = Utils.findRequiredViewAsType(source, R.id.redDotImgMsg, "field 'redDotImgMsg'", ImageView.class);
        target.txtHelloUser = Utils.findRequiredViewAsType(source, R.id.txtHelloUser, "field 'txtHelloUser'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearMyPlan, "field 'linearMyPlan' and method 'OnClick'");
        target.linearMyPlan = Utils.castView(view, R.id.linearMyPlan, "field 'linearMyPlan'", LinearLayout.class);
        linearMyPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // For click-only views the lookup's description names only the method, so a missing id
        // reports which handler lost its view.
        threeLineView = Utils.findRequiredView(source, R.id.threeLine, "method 'OnClick'");
        threeLineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearProfileView = Utils.findRequiredView(source, R.id.linearProfile, "method 'OnClick'");
        linearProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearMedicalHistoryView = Utils.findRequiredView(source, R.id.linearMedicalHistory, "method 'OnClick'");
        linearMedicalHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearDocumentView = Utils.findRequiredView(source, R.id.linearDocument, "method 'OnClick'");
        linearDocumentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearPaymentView = Utils.findRequiredView(source, R.id.linearPayment, "method 'OnClick'");
        linearPaymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearSupportView = Utils.findRequiredView(source, R.id.linearSupport, "method 'OnClick'");
        linearSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearAboutChiryView = Utils.findRequiredView(source, R.id.linearAboutChiry, "method 'OnClick'");
        linearAboutChiryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        linearPrivacyPolicyView = Utils.findRequiredView(source, R.id.linearPrivacyPolicy, "method 'OnClick'");
        linearPrivacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field this binding filled, so the activity stops referring to the
        // old view tree. Code that uses these fields after unbind gets null.
        target.userImg = null;
        target.homeSelect = null;
        target.appointmentSelect = null;
        target.favoriteSelect = null;
        target.messageSelect = null;
        target.messageUnSelect = null;
        target.favoriteUnSelect = null;
        target.appointmentUnSelect = null;
        target.homeUnSelect = null;
        target.relativeHome = null;
        target.relativeAppointment = null;
        target.relativeFavorite = null;
        target.relativeMessage = null;
        target.drawerLayout = null;
        target.navigationView = null;
        target.relativeFragment = null;
        target.rlName = null;
        target.llImg = null;
        target.lblTabName = null;
        target.txtUserName = null;
        target.chiryLogo = null;
        target.notificationImg = null;
        target.redDotImg = null;
        target.redDotImgMsg = null;
        target.txtHelloUser = null;
        target.txtLocation = null;
        target.linearMyPlan = null;

        // Removing the listeners matters because each one holds the activity; the view fields are
        // then nulled so this binding keeps no views either.
        relativeHomeView.setOnClickListener(null);
        relativeHomeView = null;
        relativeAppointmentView.setOnClickListener(null);
        relativeAppointmentView = null;
        relativeFavoriteView.setOnClickListener(null);
        relativeFavoriteView = null;
        relativeMessageView.setOnClickListener(null);
        relativeMessageView = null;

        notificationImgView.setOnClickListener(null);
        notificationImgView = null;
        linearMyPlanView.setOnClickListener(null);
        linearMyPlanView = null;

        // The click-only views lose their listeners too, even though the activity had no fields
        // for them.
        threeLineView.setOnClickListener(null);
        threeLineView = null;
        linearProfileView.setOnClickListener(null);
        linearProfileView = null;
        linearMedicalHistoryView.setOnClickListener(null);
        linearMedicalHistoryView = null;
        linearDocumentView.setOnClickListener(null);
        linearDocumentView = null;
        linearPaymentView.setOnClickListener(null);
        linearPaymentView = null;
        linearSupportView.setOnClickListener(null);
        linearSupportView = null;
        linearAboutChiryView.setOnClickListener(null);
        linearAboutChiryView = null;
        linearPrivacyPolicyView.setOnClickListener(null);
        linearPrivacyPolicyView = null;
    }
}
