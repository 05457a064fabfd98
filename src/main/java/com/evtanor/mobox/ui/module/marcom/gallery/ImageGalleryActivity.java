/*
 * Shows images full screen in a swipeable pager, opened with a Module and a selected FileItem as
 * serializable extras. onCreate sets up the toolbar and an empty adapter, then creates the
 * presenter, attaches itself as its view and asks it to load images. The presenter answers through
 * updateGallery, updateTitle and updatePageIndicator. Page changes go to the presenter, which
 * tracks the selected image. The share menu item asks the presenter, which calls shareImage back
 * with the image's local file.
 */
package com.evtanor.mobox.ui.module.marcom.gallery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.databinding.ActivityImageGalleryBinding;
import com.evtanor.mobox.ui.base.BaseActivity;

import java.io.File;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity implements ImageGalleryMvpView {

    /**
     * Extra keys a caller uses to pass the module and the image to open first.
     */
    public static final String PARAMETERS_MODULE = "Module";
    public static final String PARAMETERS_FILE = "SelectedImage";

    private ImageGalleryPresenter mPresenter;

    private ActivityImageGalleryBinding mBinding;

    private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle parameters = getIntent().getExtras();
        // The adapter is attached while still empty, so the pager shows no page until
        // updateGallery supplies images.
        mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter(getSupportFragmentManager());
        mBinding.galleryViewPager.setAdapter(mImageGalleryPagerAdapter);

        // Without extras no presenter is created and no page listener is added.
        if (parameters != null) {
            Module module = (Module) parameters.getSerializable(PARAMETERS_MODULE);
            FileItem selectedImage = (FileItem) parameters.getSerializable(PARAMETERS_FILE);

            mPresenter = new ImageGalleryPresenter(selectedImage);
            // attachView must come before loadImages, because loadImages can call the view back at
            // once in the my docs case.
            mPresenter.attachView(this);
            mPresenter.loadImages(module);

            initListeners();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallery_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.share:
                mPresenter.shareSelectedImage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initListeners(){
        mBinding.galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the presenter's selected image, title and counter in step with the page on
                // screen, which share also relies on.
                mPresenter.onImageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void updateTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void updatePageIndicator(String pageIndicator) {
        mBinding.pageIndicator.setText(pageIndicator);
    }

    @Override
    public void shareImage(File imageFile) {
        // The authority passed is the app's package name, so a FileProvider must be declared under
        // that authority and cover the file's folder, or getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName(), imageFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(shareIntent);
    }

    @Override
    public void updateGallery(List<? extends FileItem> images, int currentImage) {
        // The presenter can call this from its background thread, so all view work is posted to
        // the UI thread. From the UI thread it runs at once.
        runOnUiThread(() -> {
            mImageGalleryPagerAdapter.setMarcomFiles(images);
            mBinding.galleryViewPager.setCurrentItem(currentImage);

            // setCurrentItem(0) on a new adapter does not fire onPageSelected, so position 0 is
            // selected by hand here to fill in the title and counter, unless there is no image.
            if (currentImage == 0 && !images.isEmpty()) {
                mPresenter.onImageSelected(currentImage);
            }
        });
    }
}
