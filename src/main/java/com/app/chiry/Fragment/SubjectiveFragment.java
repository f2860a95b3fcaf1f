/*
 * Shows a body image with front and back tabs, using two image URLs read from static fields on
 * SOAPActivity when the view is created. onCreateView chooses which tabs stay visible and which
 * image loads first. OnClick swaps the image when a visible tab is tapped. The active tab's text
 * is always blue and the other tab's is black, and Glide loads each URL into the single bodyImg
 * with a placeholder.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;
import com.app.chiry.Ui.SOAPActivity;
import com.bumptech.glide.Glide;

public class SubjectiveFragment extends Fragment {

    @BindView(R.id.bodyImg)
    ImageView bodyImg;
    @BindView(R.id.txtFront)
    TextView txtFront;
    @BindView(R.id.txtBack)
    TextView txtBack;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.relativeBody)
    RelativeLayout relativeBody;
    Activity activity;
    /**
     * These start empty but are replaced in onCreateView, so the branches below see whatever
     * SOAPActivity currently holds.
     */
    String frontBody = "", backBody = "";

    public SubjectiveFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subjective, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();

        frontBody = SOAPActivity.frontBody;
        backBody = SOAPActivity.backBody;

        try {
            // The body starts visible and is hidden only when both URLs are empty or when an
            // exception is caught below.
            relativeBody.setVisibility(View.VISIBLE);
            // A null URL makes equalsIgnoreCase throw, and that goes to the catch, which hides the
            // body instead of crashing.
            if (frontBody.equalsIgnoreCase("") && backBody.equalsIgnoreCase("")) {
                relativeBody.setVisibility(View.GONE);
            } else if (!frontBody.equalsIgnoreCase("") && !backBody.equalsIgnoreCase("")) {
                // With both URLs present, both tabs keep their layout visibility, and front is
                // preselected and loaded.
                txtFront.setTextColor(getResources().getColor(R.color.txtBlue));
                txtBack.setTextColor(getResources().getColor(R.color.txtBlack));
                Glide.with(activity)
                        .load(frontBody)
                        .placeholder(R.drawable.main_placeholder)
                        .into(bodyImg);
            } else if (!frontBody.equalsIgnoreCase("")) {
                // Only a front image: the back tab is hidden, so the user cannot switch to an
                // empty URL.
                txtFront.setVisibility(View.VISIBLE);
                txtBack.setVisibility(View.GONE);
                txtFront.setTextColor(getResources().getColor(R.color.txtBlue));
                txtBack.setTextColor(getResources().getColor(R.color.txtBlack));
                Glide.with(activity)
                        .load(frontBody)
                        .placeholder(R.drawable.main_placeholder)
                        .into(bodyImg);
            } else if (!backBody.equalsIgnoreCase("")) {
                // Only a back image: the front tab is hidden, and back is highlighted and loaded
                // as the initial image.
                txtFront.setVisibility(View.GONE);
                txtBack.setVisibility(View.VISIBLE);
                txtBack.setTextColor(getResources().getColor(R.color.txtBlue));
                txtFront.setTextColor(getResources().getColor(R.color.txtBlack));
                Glide.with(activity)
                        .load(backBody)
                        .placeholder(R.drawable.main_placeholder)
                        .into(bodyImg);
            }
        } catch (Exception e) {
            // Any failure in the branches above, such as a null URL or missing resource, hides the
            // whole body section.
            relativeBody.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Both tabs share this handler. Each tap reloads its URL even if that image is already shown.
     * Hidden tabs cannot be tapped, so an empty URL is never loaded here.
     */
    @OnClick({R.id.txtFront, R.id.txtBack})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtFront:
                txtFront.setTextColor(getResources().getColor(R.color.txtBlue));
                txtBack.setTextColor(getResources().getColor(R.color.txtBlack));
                Glide.with(activity)
                        .load(frontBody)
                        .placeholder(R.drawable.main_placeholder)
                        .into(bodyImg);
                break;
            case R.id.txtBack:
                txtBack.setTextColor(getResources().getColor(R.color.txtBlue));
                txtFront.setTextColor(getResources().getColor(R.color.txtBlack));
                Glide.with(activity)
                        .load(backBody)
                        .placeholder(R.drawable.main_placeholder)
                        .into(bodyImg);
                break;
        }
    }
}
