/*
 * One gallery page. newInstance stores the FileItem in the fragment's arguments. On view creation
 * the item's local image file is loaded into a zoomable PhotoView with Picasso. If the file does
 * not exist the page stays empty, and load errors are ignored.
 */
package com.evtanor.mobox.ui.module.marcom.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evtanor.mobox.R;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.databinding.FragmentGalleryPageBinding;
import com.evtanor.mobox.ui.base.BaseFragment;
import com.evtanor.mobox.utils.LocalUtils;

import java.io.File;

public class ImageGalleryPageFragment extends BaseFragment {
    private static final String MARCOM_FILE_KEY = "MarcomFile";

    private FragmentGalleryPageBinding mBinding;
    private FileItem mMarcomFile;

    public static ImageGalleryPageFragment newInstance(FileItem marcomFile) {
        Bundle args = new Bundle();
        // Passing the item through arguments lets it survive when the state adapter destroys and
        // recreates the fragment.
        args.putSerializable(MARCOM_FILE_KEY, marcomFile);

        ImageGalleryPageFragment fragment = new ImageGalleryPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private PhotoView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads only the arguments, so a page must be built through newInstance.
        mMarcomFile = (FileItem) getArguments().getSerializable(MARCOM_FILE_KEY);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_page, container, false);
        File image = LocalUtils.getLocalFile(mMarcomFile);
        photoView = mBinding.photoView;

        if (image.exists()) {
            Picasso.with(getContext()).load(image).into(mBinding.photoView, new Callback() {
                @Override
                public void onSuccess() {
                    // After Picasso sets the bitmap, the attacher is refreshed so zoom and pan
                    // limits match the new image.
                    photoView.getAttacher().update();
                }

                @Override
                public void onError() {

                }
            });
        }

        return mBinding.getRoot();
    }
}
