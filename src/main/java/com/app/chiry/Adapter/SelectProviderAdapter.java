package com.app.chiry.Adapter;

import android.app.Activity;

import com.app.chiry.Utils.Const;

/**
 * Kinds of provider (the professions shared in Const.professions) to pick one from: the quick
 * appointment's list, where a tap marks the chosen card and tells no one.
 */
public class SelectProviderAdapter extends QuickAppointmentCategoryAdapter {

    public SelectProviderAdapter(Activity activity) {
        super(activity, professionId -> {
        });
        setAdapter(Const.professions);
    }
}
