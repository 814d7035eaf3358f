/*
 * Supplies a view pager with tab pages, building a new fragment for page 0 or page 1 when the
 * pager asks; the page count comes from the constructor.
 */
package com.brisavan.chaukabara.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Twotabs extends FragmentPagerAdapter {
    int mNumOfTabs;

    public Twotabs(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has made and calls getItem only for a page
        // it does not yet hold.
        switch (position) {
            case 0:
                return new ChaukaAllactivity1();
            case 1:
                return new ChaukaaAllactivity();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
