/*
 * Builds a fresh tab fragment for a position whenever FragmentPagerAdapter has none for it yet,
 * and reports a fixed count of four.
 */
package com.app.chiry.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.chiry.Fragment.IntegrationFragment;
import com.app.chiry.Fragment.ProfileContactInfoFragment;
import com.app.chiry.Fragment.ProfilePersonalInfoFragment;
import com.app.chiry.Fragment.ProfileSecurityFragment;

/**
 * Provides the profile's four tabs in the order ProfileActivity shows them: personal info,
 * contact info, security and integration.
 */
public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Positions 0 to 2 are checked explicitly; any other index, including 3, gives
        // IntegrationFragment.
        if (i == 0) {
            return new ProfilePersonalInfoFragment();
        } else if (i == 1) {
            return new ProfileContactInfoFragment();
        } else if (i == 2) {
            return new ProfileSecurityFragment();
        } else {
            return new IntegrationFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem's branches; raising it without adding a branch would show
        // extra integration tabs.
        return 4;
    }
}
