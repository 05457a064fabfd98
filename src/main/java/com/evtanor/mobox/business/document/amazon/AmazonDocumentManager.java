package com.evtanor.mobox.business.document.amazon;

import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.business.document.DocumentManager;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Maps the S3 bucket onto a module, tab, section and file hierarchy. Folder names may carry a
 * numeric prefix such as "2 - Trucks", which becomes the item's position.
 */
public class AmazonDocumentManager implements DocumentManager {

    private static final String TAG = "AmazonDocumentManager";

    private static volatile AmazonDocumentManager instance;

    private AmazonS3Client mS3;

    /**
     * Lazy singleton with double-checked locking. The fast path is unsynchronized, and the
     * volatile field makes a fully constructed instance visible to other threads.
     */
    public static AmazonDocumentManager getInstance() {
        if (instance == null)
            instance = getSync();
        return instance;
    }

    /**
     * The second null check inside the lock means two threads that both passed the first check
     * still create only one instance.
     */
    private static synchronized AmazonDocumentManager getSync() {
        if (instance == null)
            instance = new AmazonDocumentManager();
        return instance;
    }

    private AmazonDocumentManager() {
        Log.i(TAG, "AmazonDocumentManager() - starting...");
        mS3 = AmazonHelper.getAmazonS3Client();
    }

    /**
     * Read tabs under Module, considering that every folder under that module is a Tab
     *
     * @param moduleName the name of the module
     * @return List with tabs
     */
    @Override
    public List<MarcomTab> readTabs(String moduleName) {

        // The trailing "/" limits the listing to this module's folder, so "Brochures/" does not
        // also match "BrochuresOld/".
        final String START_OF_TAB_STRING = getFormattedModuleName(moduleName);

        List<MarcomTab> tabs = new ArrayList<>();

        // Get marcom tabs from AMAZON S3
        ListObjectsRequest listObjectRequest = new ListObjectsRequest().withBucketName(BuildConfig.BUCKET_NAME)
                .withPrefix(START_OF_TAB_STRING).withDelimiter("/");
        // A client exception is swallowed. The caller gets whatever tabs were collected, possibly
        // an empty list, but never null.
        try {
            ObjectListing objectListing = mS3.listObjects(listObjectRequest);
            do {

                // get tabs
                for (String commonPrefix : objectListing.getCommonPrefixes()) {
                    // With the "/" delimiter, common prefixes are the immediate subfolders as full
                    // paths ending in "/", for example "Brochures/2 - Trucks/".
                    tabs.add(buildTab(commonPrefix, moduleName));
                }

                objectListing = objectListing.isTruncated() ? mS3.listNextBatchOfObjects(objectListing) : null;
            } while (objectListing != null);
        } catch (AmazonClientException ace) {
        }

        return tabs;
    }

    /**
     * Read folders under Tab, considering that every folder under that Tab is a Section
     *
     * @param marcomTab the Tab under which sections will be read
     * @return List with sections
     */
    @Override
    public List<MarcomSection> readSections(MarcomTab marcomTab) {

        List<MarcomSection> sections = new ArrayList<>();

        // Get marcom sections from AMAZON S3
        ListObjectsRequest listObjectRequest = new ListObjectsRequest().withBucketName(BuildConfig.BUCKET_NAME)
                .withPrefix(marcomTab.getPath()).withDelimiter("/");
        try {
            ObjectListing objectListing = mS3.listObjects(listObjectRequest);
            do {

                // get sections
                for (String commonPrefix : objectListing.getCommonPrefixes()) {
                    sections.add(buildSection(commonPrefix, marcomTab));
                }
                objectListing = objectListing.isTruncated() ? mS3.listNextBatchOfObjects(objectListing) : null;
            } while (objectListing != null);
        } catch (AmazonClientException ace) {
        }

        return sections;
    }

    /**
     * Read files under Section
     *
     * @param section the Section under which files will be read from
     * @return List with files
     */
    @Override
    public List<MarcomFile> readFiles(MarcomSection section) {

        List<MarcomFile> files = new ArrayList<>();

        // Get marcom files from AMAZON S3
        ListObjectsRequest listObjectRequest = new ListObjectsRequest().withBucketName(BuildConfig.BUCKET_NAME)
                .withPrefix(section.getPath()).withDelimiter("/");
        try {
            ObjectListing objectListing = mS3.listObjects(listObjectRequest);

            do {
                // get files
                for (S3ObjectSummary objectSummary : objectListing.getObjectSummaries()) {
                    // The folder placeholder object, whose key equals the section path itself, is
                    // skipped so it does not show up as a file.
                    if (!section.getPath().equals(objectSummary.getKey())) {
                        files.add(buildFile(objectSummary, section));
                    }
                }
                objectListing = objectListing.isTruncated() ? mS3.listNextBatchOfObjects(objectListing) : null;
            } while (objectListing != null);
        } catch (AmazonClientException ace) {
        }

        return files;
    }

    /**
     * Create a new tab
     *
     * @param commonPrefix the full S3 path of the Tab
     * @return the created Tab
     */
    private MarcomTab buildTab(String commonPrefix, String moduleName) {
        // Pattern.quote makes characters in the module path match literally, as in buildFile.
        String tabName = commonPrefix.replaceFirst(Pattern.quote(getFormattedModuleName(moduleName)), "");
        String tabNameWithPosition;
        Integer position = null;

        // Drops the trailing "/". Common prefixes always end with the delimiter, so the length is
        // at least 1.
        tabNameWithPosition = tabName.substring(0, tabName.length() - 1);

        // sorted Tab
        if (tabNameWithPosition.matches(Constants.REGEX_START_WITH_NUMBERS)) {
            // The pattern requires digits, optional spaces, then "-", so the first "-" always
            // follows the number.
            position = parsePosition(tabNameWithPosition.substring(0, tabNameWithPosition.indexOf(Constants.POSITION_SEPARATOR)));
            tabNameWithPosition = tabNameWithPosition.replaceFirst("\\d+\\s*-\\s*", "");
        }

        MarcomTab marcomTab = new MarcomTab(tabNameWithPosition, commonPrefix);
        marcomTab.setPosition(position);

        marcomTab.setModuleName(moduleName);

        return marcomTab;
    }

    /**
     * Create a new Section
     *
     * @param commonPrefix the full S3 path of the Section
     * @param marcomTab    the tab in which the section will be created
     * @return the created Section
     */
    private MarcomSection buildSection(String commonPrefix, MarcomTab marcomTab) {
        String sectionName = commonPrefix.replaceFirst(Pattern.quote(marcomTab.getPath()), "");
        String sectionNameWithPosition;
        Integer position = null;

        sectionNameWithPosition = sectionName.substring(0, sectionName.length() - 1);
        // sorted section
        if (sectionNameWithPosition.matches(Constants.REGEX_START_WITH_NUMBERS)) {
            position = parsePosition(sectionNameWithPosition.substring(0, sectionNameWithPosition.indexOf(Constants.POSITION_SEPARATOR)));
            sectionNameWithPosition = sectionNameWithPosition.replaceFirst("\\d+\\s*-\\s*", "");
        }
        MarcomSection marcomSection = new MarcomSection(sectionNameWithPosition, commonPrefix);
        marcomSection.setPosition(position);
        marcomSection.setTab(marcomTab);

        return marcomSection;
    }

    /**
     * Create a new File
     *
     * @param objectSummary the amazon representation of an object from S3
     * @param section       the section in which the file is
     * @return the created file
     */
    private MarcomFile buildFile(S3ObjectSummary objectSummary, MarcomSection section) {

        // Pattern.quote makes characters in the section path match literally rather than as regex
        // syntax.
        String fileName = objectSummary.getKey().replaceFirst(Pattern.quote(section.getPath()), "");
        String extension = "";
        Integer position = null;

        // extension management
        if (fileName.lastIndexOf('.') != -1) {
            extension = fileName.substring(fileName.lastIndexOf('.') + 1);
            fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        }

        // sorted file
        if (fileName.matches(Constants.REGEX_START_WITH_NUMBERS)) {
            position = parsePosition(fileName.substring(0, fileName.indexOf(Constants.POSITION_SEPARATOR)));
            fileName = fileName.replaceFirst("\\d+\\s*-\\s*", "");
        }

        MarcomFile marcomFile = new MarcomFile(fileName, objectSummary.getKey());
        marcomFile.setBucketName(objectSummary.getBucketName());
        marcomFile.setETag(objectSummary.getETag());
        marcomFile.setKey(objectSummary.getKey());
        marcomFile.setLastModified(objectSummary.getLastModified());
        marcomFile.setSize(objectSummary.getSize());
        marcomFile.setExtension(extension);
        marcomFile.setSection(section);
        marcomFile.setPosition(position);

        return marcomFile;
    }

    /**
     * Parse the numeric prefix used for sorting
     *
     * @param prefix the text before the "-" separator
     * @return the position, or null if the prefix is not a valid number
     */
    private static Integer parsePosition(String prefix) {
        // trim removes the spaces before the dash in "2 - x". A prefix too long for an int throws
        // NumberFormatException, so the item gets a null position.
        try {
            return Integer.valueOf(prefix.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String getFormattedModuleName(String moduleName) {
        // A module's S3 path is its name followed by "/". Listing prefixes and buildTab both rely
        // on this form.
        return moduleName + "/";
    }
}
