package com.app.chiry.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.chiry.R;

/**
 * The Objective tab of the SOAP note. The app receives no objective notes for an appointment,
 * so the tab says that none are recorded.
 */
public class ObjectiveFragment extends Fragment {

    public ObjectiveFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_objective, container, false);
    }
}
