/*
 * Builds the list of images the gallery pages through and tracks which one is shown. loadImages
 * shows only the selected file when it is a my docs file. Otherwise, on a background thread, it
 * walks every tab, section and file of the module's folder from the tab DAO, keeps the image
 * files, and notes the index of the selected file by key. onImageSelected, called on page change,
 * updates the selected image, the counter and a breadcrumb title. shareSelectedImage hands the
 * view that image's local file.
 */
package com.evtanor.mobox.ui.module.marcom.gallery;

import com.evtanor.mobox.data.dao.MarcomTabDao;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.utils.Extension;
import com.evtanor.mobox.utils.LocalUtils;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class ImageGalleryPresenter extends BasePresenter<ImageGalleryMvpView> {

    private FileItem mSelectedImage;


    /**
     * Replaced with a new list on the background thread, so the view receives the new list, not
     * the initial empty one.
     */
    private List<FileItem> mMarcomImages;

    private MarcomTabDao mMarcomTabDao;

    public ImageGalleryPresenter(FileItem selectedImage) {
        mSelectedImage = selectedImage;
        mMarcomTabDao = DatabaseHelper.getMarcomTabDao();
        mMarcomImages = new ArrayList<>();
    }

    /**
     * Position is zero-based but shown one-based: position 2 of 5 images gives "3/5". The title
     * reads "Tab > Section > Name". A section without a tab gives " > Section > Name".
     */
    public void onImageSelected(int position) {
        mSelectedImage = mMarcomImages.get(position);
        getMvpView().updatePageIndicator(String.format("%d/%d", position + 1, mMarcomImages.size()));
        getMvpView().updateTitle(String.format("%s > %s > %s",
                mSelectedImage.getSection().getTab() != null ? mSelectedImage.getSection().getTab().getName() : "",
                mSelectedImage.getSection().getName(),
                mSelectedImage.getName()));
    }

    public void shareSelectedImage() {
        File imageFile = LocalUtils.getLocalFile(mSelectedImage);

        getMvpView().shareImage(imageFile);
    }

    public void loadImages(Module selectedModule) {
        // A my docs file is shown alone, at index 0, with no database read.
        if (mSelectedImage != null && mSelectedImage instanceof MyDocsFile) {
            mMarcomImages.add(mSelectedImage);
            getMvpView().updateGallery(mMarcomImages, 0);
        } else {
            new Thread(new TimerTask() {
                @Override
                public void run() {
                    mMarcomImages = new ArrayList<>();

                    // Stays 0 when no key matches, so the gallery then opens on the first image
                    // found.
                    int currentImage = 0;
                    for (MarcomTab marcomTab : mMarcomTabDao.getListMarcomTab(selectedModule.getAmazonFolder())) {
                        for (MarcomSection marcomSection : marcomTab.getSections()) {
                            for (MarcomFile marcomFile : marcomSection.getFiles()) {
                                if (Extension.Image.isImage(Utils.getExtension(marcomFile.getPath())) && LocalUtils.getLocalFile(marcomFile)
                                        != null) {
                                    mMarcomImages.add(marcomFile);

                                    // If several files share the selected key, the last one found
                                    // sets the index.
                                    if (marcomFile.getKey().equals(mSelectedImage.getKey()))
                                        currentImage = mMarcomImages.size() - 1;
                                }
                            }
                        }
                    }

                    // Runs on the worker thread. The activity posts the update to the UI thread.
                    getMvpView().updateGallery(mMarcomImages, currentImage);
                }
            }).start();
        }

    }
}
