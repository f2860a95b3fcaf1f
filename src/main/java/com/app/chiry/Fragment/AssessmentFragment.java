package com.app.chiry.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.chiry.R;

/**
 * The Assessment tab of the SOAP note. The app receives no assessment notes for an appointment,
 * so the tab says that none are recorded.
 */
public class AssessmentFragment extends Fragment {

    public AssessmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assessment, container, false);
    }
}
