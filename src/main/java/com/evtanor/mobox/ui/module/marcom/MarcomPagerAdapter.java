/*
 * Supplies one TabFragment per MarcomTab, in list order, for the module pager, with the page title
 * taken from the tab name.
 */
package com.evtanor.mobox.ui.module.marcom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.ui.module.marcom.tab.TabFragment;

import java.util.ArrayList;
import java.util.List;

public class MarcomPagerAdapter extends FragmentStatePagerAdapter {


    private List<MarcomTab> mTabList;

    public MarcomPagerAdapter(FragmentManager fm) {
        super(fm);

        this.mTabList = new ArrayList<MarcomTab>();
    }

    @Override
    public Fragment getItem(int position) {
        return TabFragment.newInstance(mTabList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {


        // A tab still in the list keeps its page at its current index, while POSITION_NONE makes
        // the pager drop a page whose tab is gone; the activity also calls this to find a badge's
        // position.
        if(mTabList.indexOf(object) != -1){
            return mTabList.indexOf(object);
        }else{
            return POSITION_NONE;
        }



    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position).getName();
    }

    public void setMarcomTabList(List<MarcomTab> marcomTabList) {
        // The caller's list is kept, not copied, so later changes to it reach the adapter.
        this.mTabList = marcomTabList;
        notifyDataSetChanged();

    }

    public List<MarcomTab> getTabList(){
        return mTabList;
    }
}
