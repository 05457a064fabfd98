/*
 * View calls the gallery presenter makes: set the title, set the page counter, share a local image
 * file, and replace the images with the index to show.
 */
package com.evtanor.mobox.ui.module.marcom.gallery;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.ui.base.MvpView;

import java.io.File;
import java.util.List;

public interface ImageGalleryMvpView extends MvpView {
    void updateTitle(String title);

    void updatePageIndicator(String pageIndicator);

    void shareImage(File imageFile);

    void updateGallery(List<? extends FileItem> images, int currentImage);
}
