/*
 * Supplies four appointment-list pages to a ViewPager: position 0 is All, 1 is Upcoming, 2 is
 * Completed, and any other position is Canceled. getCount fixes the page count at 4, so positions
 * above 3 are never requested. FragmentPagerAdapter calls getItem only when a page's fragment does
 * not exist yet in the FragmentManager.
 */
package com.app.chiry.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.chiry.Fragment.AllFragment;
import com.app.chiry.Fragment.CanceledFragment;
import com.app.chiry.Fragment.CompletedFragment;
import com.app.chiry.Fragment.UpcomingFragment;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {

    public AppointmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new AllFragment();
        } else if (i == 1) {
            return new UpcomingFragment();
        } else if (i == 2) {
            return new CompletedFragment();
        } else {
            return new CanceledFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
