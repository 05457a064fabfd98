/*
 * Decides which remote configuration files and images in the S3 bucket need downloading, by
 * comparing each listed object's last-modified date with its local copy under the MoBox folder.
 * Both public methods list objects under a prefix one page at a time, following truncated
 * listings. Each object summary is wrapped in a file item that verifyImageToDownload checks.
 * checkIfConfigurationIsUpToDate stops at the first stale or missing file, while getImageList
 * collects every such image. One shared instance holds the S3 client built by AmazonHelper.
 */
package com.evtanor.mobox.business.document.amazon;

import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.business.document.remoteConfiguration.RemoteConfigurationManager;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.remote.RemoteImageFile;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AmazonRemoteConfigurationManager implements RemoteConfigurationManager {

    private static final String TAG = "AmazonDocumentManager";

    private static volatile AmazonRemoteConfigurationManager instance;

    private AmazonS3Client mS3;

    public static AmazonRemoteConfigurationManager getInstance() {
        if (instance == null)
            instance = AmazonRemoteConfigurationManager.getSync();
        return instance;
    }

    /**
     * Checks again under the lock, so two threads that both pass the unlocked check in getInstance
     * still create only one instance; the volatile field makes the finished object visible to
     * both.
     */
    private static synchronized AmazonRemoteConfigurationManager getSync() {
        if (instance == null)
            instance = new AmazonRemoteConfigurationManager();
        return instance;
    }

    private AmazonRemoteConfigurationManager() {
        Log.i(TAG, "AmazonRemoteConfigurationManager() - starting...");
        mS3 = AmazonHelper.getAmazonS3Client();
    }

    @Override
    public boolean checkIfConfigurationIsUpToDate() {
        // No delimiter is set, so objects in nested folders under the configuration prefix are
        // listed too.
        ListObjectsRequest listObjectRequest = new ListObjectsRequest()
                .withBucketName(BuildConfig.BUCKET_NAME)
                .withPrefix(BuildConfig.REMOTE_CONFIG_KEY);

        try {
            ObjectListing objectListing = mS3.listObjects(listObjectRequest);

            do {
                // compare the remote configuration files with their local copies
                for (S3ObjectSummary objectSummary : objectListing.getObjectSummaries()) {

                    String id = objectSummary.getKey();
                    // The dot test covers the whole key, so "config/app/settings.json" gives the
                    // id "settings.json", while a key with no dot anywhere keeps the full key as
                    // its id.
                    if (id.lastIndexOf('.') != -1) {
                        id = id.substring(id.lastIndexOf('/') + 1, id.length());
                    }

                    MarcomFile marcomFile = new MarcomFile(id, objectSummary.getKey());
                    marcomFile.setBucketName(objectSummary.getBucketName());
                    marcomFile.setKey(objectSummary.getKey());

                    if (verifyImageToDownload(marcomFile, objectSummary.getLastModified())) {
                        // One missing or newer remote file is enough to report the configuration
                        // as out of date, so the scan ends here.
                        return false;
                    }
                }
                objectListing = objectListing.isTruncated() ? mS3.listNextBatchOfObjects(objectListing) : null;
            } while (objectListing != null);
        } catch (AmazonClientException ace) {
        }

        // Reached when every listed file is current, when nothing is listed, or when an
        // AmazonClientException ends the listing early.
        return true;
    }

    @Override
    public List<RemoteImageFile> getImageList(String path) {

        // init elements needed
        List<RemoteImageFile> files = new ArrayList<>();

        // Get remote home images from AMAZON S3
        ListObjectsRequest listObjectRequest = new ListObjectsRequest().withBucketName(BuildConfig.BUCKET_NAME)
                .withPrefix(path);
        try {
            ObjectListing objectListing = mS3.listObjects(listObjectRequest);

            do {
                // get homeImage files for current section
                for (S3ObjectSummary objectSummary : objectListing.getObjectSummaries()) {

                    // init elements that will be affected
                    String extension = "";

                    String id = objectSummary.getKey();
                    // extension management
                    if (id.lastIndexOf('.') != -1) {
                        extension = id.substring(id.lastIndexOf('.') + 1);
                        id = id.substring(id.lastIndexOf('/') + 1, id.length());
                    }

                    RemoteImageFile file = new RemoteImageFile(id, objectSummary.getKey());
                    file.setBucketName(objectSummary.getBucketName());
                    file.setKey(objectSummary.getKey());
                    file.setExtension(extension);
                    // Marks the item so the download manager publishes image events for it and
                    // skips thumbnail creation.
                    file.setIsRemoteImage(true);
                    // add the file returned from amazon in list
                    if (id.contains(".")) {
                        // Ids without a dot never reach this check, so a folder marker key like
                        // "home/" is left out; of the remaining files, only those that still need
                        // a download are returned.
                        if (verifyImageToDownload(file, objectSummary.getLastModified())) {
                            files.add(file);
                        }
                    }
                }
                objectListing = objectListing.isTruncated() ? mS3.listNextBatchOfObjects(objectListing) : null;
            } while (objectListing != null);
        } catch (AmazonClientException ace) {
        }
        return files;

    }

    private boolean verifyImageToDownload(FileItem file, Date lastModifiedS3) {
        // The local copy is looked up at the MoBox folder joined with the item's path; a missing
        // file always counts as needing a download.
        File localFile = new File(Utils.getMoBoxPath() + "/" + file.getPath());

        if (!localFile.exists()) {
            return true;
        } else {
            Date lastModifiedLocal = new Date(localFile.lastModified());

            // The comparison is strict: an S3 time of 10:00:05 against a local time of 10:00:05
            // means no download, while a local time of 10:00:04 triggers one.
            if (lastModifiedS3.after(lastModifiedLocal)) {
                return true;
            }
            return false;
        }
    }
}
