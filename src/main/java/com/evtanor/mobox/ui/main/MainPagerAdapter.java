/*
 * Supplies the two pages of the main ViewPager. Position 0 gets the services page and the home
 * title, and every other position gets the settings page and the settings title.
 */
package com.evtanor.mobox.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.services.ServicesFragment;
import com.evtanor.mobox.ui.settings.SettingsFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    
    private Context mContext;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ServicesFragment.newInstance();
            default:
                return SettingsFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.main_home_title);
            default:
                return mContext.getString(R.string.settings_title);
        }
    }
    
    @Override
    public int getCount() {
        return 2;
    }
    
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat all existing pages as
        // removed whenever it refreshes, so their fragments are destroyed and rebuilt instead of
        // reused.
        return POSITION_NONE;
    }
}
