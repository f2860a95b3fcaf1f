/*
 * Connects AboutChiryActivity's fields and its OnClick handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up three views into the activity's fields.
 * Then, for each of twelve clickable ids, it finds the view, keeps it in a private field and
 * attaches a debouncing listener that forwards to target.OnClick. unbind reverses all of it and
 * may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AboutChiryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private AboutChiryActivity target;
    /**
     * Each view field exists only so unbind can remove its listener later; the activity itself
     * holds no reference to these twelve views.
     */
    private View viewcardArrowBackView;
    private View viewtxtFeedBackView;
    private View viewtxtRateOnPlayView;
    private View viewtxtComplainsView;
    private View viewtxtTermsConditionView;
    private View viewtxtPrivacyPolicyView;
    private View viewwebImgView;
    private View viewmailImgView;
    private View viewfacebookImgView;
    private View viewinstaImgView;
    private View viewtwitterImgView;
    private View viewyoutubeImgView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set or the required lookups throw.
     */
    public AboutChiryActivity_ViewBinding(AboutChiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutChiryActivity_ViewBinding(AboutChiryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted label names the field in that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // One local variable is reused for each lookup, and the private field assignment after
        // each lookup keeps that view for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
        viewcardArrowBackView = view;
        // DebouncingOnClickListener drops a click that comes before the previous one's posted
        // reset, so a fast double tap reaches OnClick once. Passing the tapped view lets OnClick
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFeedBack, "method 'OnClick'");
        viewtxtFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRateOnPlay, "method 'OnClick'");
        viewtxtRateOnPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtComplains, "method 'OnClick'");
        viewtxtComplainsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtTermsCondition, "method 'OnClick'");
        viewtxtTermsConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "method 'OnClick'");
        viewtxtPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.webImg, "method 'OnClick'");
        viewwebImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailImg, "method 'OnClick'");
        viewmailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebookImg, "method 'OnClick'");
        viewfacebookImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.instaImg, "method 'OnClick'");
        viewinstaImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitterImg, "method 'OnClick'");
        viewtwitterImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.youtubeImg, "method 'OnClick'");
        viewyoutubeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutChiryActivity target = this.target;
        // target is cleared first, so a later call throws here instead of touching views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.txtTitle = null;
        target.webView = null;
        // Each listener is detached before its view reference is dropped, because the listener
        // holds the activity; nulling the field alone would leave the view still pointing at it.
        viewcardArrowBackView.setOnClickListener(null);
        viewcardArrowBackView = null;
        viewtxtFeedBackView.setOnClickListener(null);
        viewtxtFeedBackView = null;
        viewtxtRateOnPlayView.setOnClickListener(null);
        viewtxtRateOnPlayView = null;
        viewtxtComplainsView.setOnClickListener(null);
        viewtxtComplainsView = null;
        viewtxtTermsConditionView.setOnClickListener(null);
        viewtxtTermsConditionView = null;
        viewtxtPrivacyPolicyView.setOnClickListener(null);
        viewtxtPrivacyPolicyView = null;
        viewwebImgView.setOnClickListener(null);
        viewwebImgView = null;
        viewmailImgView.setOnClickListener(null);
        viewmailImgView = null;
        viewfacebookImgView.setOnClickListener(null);
        viewfacebookImgView = null;
        viewinstaImgView.setOnClickListener(null);
        viewinstaImgView = null;
        viewtwitterImgView.setOnClickListener(null);
        viewtwitterImgView = null;
        viewyoutubeImgView.setOnClickListener(null);
        viewyoutubeImgView = null;
    }
}
