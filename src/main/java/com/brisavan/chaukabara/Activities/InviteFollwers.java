/*
 * Supplies the pages of a tab pager: position 0 shows the people the user follows and position 1
 * the user's followers. Each page gets the same "Mymob" and "Room" arguments taken from the
 * constructor.
 */
package com.brisavan.chaukabara.Activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class InviteFollwers extends FragmentPagerAdapter {
    int mNumOfTabs;
    String mno = "";
    String ROOM = "";

    /**
     * Leaves the tab count at 0, so the pager built this way shows no pages.
     */
    public InviteFollwers(FragmentManager fm) {
        super(fm);
    }

    public InviteFollwers(FragmentManager fm, int NumOfTabs, String Mno, String Room) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mno = Mno;
        this.ROOM = Room;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Bundle bundle2 = new Bundle();
                bundle2.putString("Mymob", mno);
                bundle2.putString("Room", ROOM);
                InviteFollowingFragment tab2 = new InviteFollowingFragment();
                tab2.setArguments(bundle2);
                return tab2;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("Mymob", mno);
                bundle.putString("Room", ROOM);
                InviteFollowerFragment tab1 = new InviteFollowerFragment();
                tab1.setArguments(bundle);
                return tab1;

            default:
                // Only positions 0 and 1 produce a page, so the tab count passed in must not be
                // more than 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
