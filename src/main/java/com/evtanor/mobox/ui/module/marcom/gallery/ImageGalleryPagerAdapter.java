/*
 * Gives the ViewPager one ImageGalleryPageFragment per FileItem, built on demand for a position.
 * getItemPosition returns POSITION_NONE, so after setMarcomFiles every existing page is dropped
 * and rebuilt rather than showing old content. An empty list gives no pages.
 */
package com.evtanor.mobox.ui.module.marcom.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evtanor.mobox.data.model.FileItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryPagerAdapter extends FragmentStatePagerAdapter {
    List<? extends FileItem> mMarcomFiles = new ArrayList<>();

    public ImageGalleryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return ImageGalleryPageFragment.newInstance(mMarcomFiles.get(position));
    }

    @Override
    public int getCount() {
        return mMarcomFiles.size();
    }

    public void setMarcomFiles(List<? extends FileItem> marcomFiles) {
        // Keeps the caller's list reference rather than copying it, then makes the pager rebuild
        // its pages.
        mMarcomFiles = marcomFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
