/*
 * Shows the email from ProfileActivity's stored login response in a text view, and opens
 * ChangePasswordActivity when txtEditPassword is tapped.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;
import com.app.chiry.Ui.ChangePasswordActivity;
import com.app.chiry.Ui.ProfileActivity;

public class ProfileSecurityFragment extends Fragment {

    Activity activity;
    @BindView(R.id.etEmail)
    TextView etEmail;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_security, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();

        // Reads the static ProfileActivity.loginResponse, so it must be set before this view is
        // created; if it is null, this line throws NullPointerException.
        etEmail.setText(ProfileActivity.loginResponse.getEmail());


        return view;
    }

    @OnClick({R.id.txtEditPassword})
    protected void OnClick(View view) {

        // Only txtEditPassword is listed in @OnClick, so no other id reaches this method.
        switch (view.getId()) {
            case R.id.txtEditPassword:
                startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
        }

    }

}
