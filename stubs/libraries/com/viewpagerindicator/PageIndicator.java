// Stand-in for ViewPagerIndicator (com.viewpagerindicator), whose served fork is pre-AndroidX: binds to an androidx ViewPager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** An indicator that follows the pages of a ViewPager. */
public interface PageIndicator {
    void setViewPager(ViewPager view);
}
