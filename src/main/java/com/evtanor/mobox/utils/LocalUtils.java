package com.evtanor.mobox.utils;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.module.Module;

import java.io.File;

/**
 * LocalUtils groups all the helper functions to return a value according to local file system
 */
public class LocalUtils {

    /**
     * Static utility class
     */
    private LocalUtils() {

    }

    /**
     * Check the existence of a {@link FileItem} on the local file system
     *
     * @param fileItem A {@link FileItem}
     * @return true if file item exists, false otherwise
     */
    public static boolean localFileExists(FileItem fileItem) {
        String absolutePath = Utils.getAbsolutePath(fileItem.getPath());
        File file = new File(absolutePath);

        return file.exists() && file.length() > 0;
    }

    /**
     * Get a local {@link File} corresponding to a {@link FileItem}
     *
     * @param fileItem A {@link FileItem}
     * @return corresponding {@link File}, or null if it does not exist locally
     */
    public static File getLocalFile(FileItem fileItem) {
        String absolutePath = Utils.getAbsolutePath(fileItem.getPath());
        if (localFileExists(fileItem)) {
            return new File(absolutePath);
        }
        return null;
    }

    /**
     * count the number of already downloaded files in the module
     *
     * @param module
     */
    public static long getDownloadedCountInModule(Module module) {
        return getFilesCount(new File(Utils.getMoBoxPath(), module.getAmazonFolder()));
    }

    /**
     *  recursively count files in a folder that not ends with _thumb suffix files
     * @param folder
     * @return the number of files found
     */
    public static int getFilesCount(File folder) {
        File[] subFiles = folder.listFiles();
        if (subFiles == null) {
            return 0;
        }
        int count = 0;
        for (File subFile : subFiles) {
            if( !subFile.getAbsolutePath().endsWith(ThumbnailCreator.THUMB_NAME))
            {
                if (subFile.isDirectory()) {
                    count += getFilesCount(subFile);
                } else {
                    count++;
                }
            }
        }

        return count;
    }
}
