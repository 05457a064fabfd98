package com.evtanor.mobox.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.ui.module.marcom.gallery.ImageGalleryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileUtils {

    /**
     * Constant to convert bytes in MB
     */
    public static final float BYTE_TO_MEGABYTE = 1024 * 1024;

    /**
     * Static utility class
     */
    private FileUtils() {

    }

    /**
     * Open a {@link FileItem} using an intent
     *
     * @param item A {@link FileItem}
     */
    public static void openFileItem(Context context, FileItem item, Module module) {
        File localFile = LocalUtils.getLocalFile(item);

        String extension = Utils.getExtension(localFile.getPath());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri contentUri = FileProvider.getUriForFile(context, "com.volvobus.novamarcomdigital", localFile);

        if (Extension.Image.isImage(extension)) {
            intent = new Intent(context, ImageGalleryActivity.class);
            if (module != null) {
                intent.putExtra("Module", module);
            }
            intent.putExtra("SelectedImage", item);
        } else if (Extension.Video.isVideo(extension)) {
            intent.setDataAndType(contentUri, "video/*");
        } else if (Extension.Presentation.isPresentation(extension)) {
            intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint");
        } else if (Extension.Spreadsheet.isSpreadsheet(extension)) {
            intent.setDataAndType(contentUri, "application/vnd.ms-excel");
        } else if (Extension.Audio.isAudio(extension)) {
            intent.setDataAndType(contentUri, "audio/*");
        } else if (Extension.PDF.isPDF(extension)) {
            intent.setDataAndType(contentUri, "application/pdf");
        } else if (Extension.Document.isDocument(extension)) {
            intent.setDataAndType(contentUri, "application/msword");
        } else {
            intent.setDataAndType(contentUri, "application/*");
        }

        context.startActivity(intent);
    }

    /**
     * Starts a share activity to send files as attachments.
     * @param context
     * @param fileUriArrayList is the list of file uri
     * @param mimeType is the MIME type of the files, "text/plain" if empty
     *
     */
    public static void sendFiles(Context context, ArrayList<Uri> fileUriArrayList, String mimeType){
        String fileFormat = "text/plain";
        if(!TextUtils.isEmpty(mimeType))
        {
            fileFormat = mimeType;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sharingIntent.setType(fileFormat);
        sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUriArrayList);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.general_data_protection_mail));

        context.startActivity(sharingIntent);
    }

    /**
     * Get the size in bytes of a list of {@link FileItem}
     *
     * @param filesList A list of {@link FileItem}
     * @return The number of bytes
     */
    public static double getFilesSizeInBytes(List<FileItem> filesList) {
        if(filesList == null)
            return 0.0f;

        long fileSize = 0;
        for (FileItem fileItem : filesList) {
            File localFile = LocalUtils.getLocalFile(fileItem);
            if(localFile != null)
                fileSize += localFile.length();
        }

        return fileSize;
    }

    /**
     * Get the size in megabytes of a list of {@link FileItem}
     *
     * @param filesList A list of {@link FileItem}
     * @return The file size in megabytes
     */
    public static double getFilesSizeInMegaBytes(List<FileItem> filesList) {
        return convertBytesIntoMB(getFilesSizeInBytes(filesList));
    }

    /**
     * Copies a file from a given path to another.
     *
     * @param src  Source {@link File}
     * @param dest Destination {@link File}
     * @throws IOException if file can't be read/write
     */
    public static void copy(File src, File dest) throws IOException {
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dest)) {
            copy(is, os);
        }
    }

    /**
     * Copies a content of a {@link InputStream} to a {@link OutputStream}
     *
     * @param src  Source {@link InputStream}
     * @param dest Destination {@link OutputStream}
     * @throws IOException if {@link OutputStream} can't be covered to get content of {@link InputStream}
     */
    public static void copy(InputStream src, OutputStream dest) throws IOException {
        byte[] buffer = new byte[2048];

        int length;
        while ((length = src.read(buffer)) > 0) {
            dest.write(buffer, 0, length);
        }
    }

    /**
     * Copy file from external content into MyDocs local folder and create/update related MyDocsFile object
     *
     * @param context
     * @param uriFileToImport {@link Uri} the uri of the file to import to MyDocs
     * @throws IOException if exception occurred while copying
     */
    public static void importInMyDocs(Context context, Uri uriFileToImport) throws IOException {
        // get file name and file extension
        // only the name's last segment, so the copy stays in the MyDocs folder
        String fileFullName = new File(getFileName(context, uriFileToImport)).getName();

        if (fileFullName.indexOf(".") <= 0) {
            throw new IOException("Cannot find file extension");
        }
        String fileName = fileFullName.substring(0, fileFullName.lastIndexOf("."));
        String extension = fileFullName.substring(fileFullName.lastIndexOf(".") + 1, fileFullName.length());

        // get input stream of uri
        InputStream inputStream = context.getContentResolver().openInputStream(uriFileToImport);
        if (inputStream != null) {
            // get default section for imported file
            MyDocsSection defaultSection = DatabaseHelper.getMyDocsSectionDao().getDefaultSection();

            // Log to analytics
            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                Map<String, Object> data = analyticsManager.getDefaultAnalyticsContext();
                data.put("file.name", fileFullName);
                analyticsManager.trackAction("Copy files to MyDocs", data);
            }

            String newFileName = String.format("%s_%s.%s", fileName, System.currentTimeMillis(), extension);
            File newFile = new File(Utils.getMydocsPath(), newFileName);
            try (InputStream in = inputStream; FileOutputStream out = new FileOutputStream(newFile)) {
                copy(in, out);
            }

            ThumbnailCreator.getOrCreateFileThumbnail(newFile.getAbsolutePath());

            MyDocsFile myDocsFile = new MyDocsFile();
            myDocsFile.setKey(newFileName);
            myDocsFile.setExtension(extension);
            myDocsFile.setName(fileFullName);
            myDocsFile.setSize(newFile.length());
            myDocsFile.setSection(defaultSection);
            myDocsFile.setPath(newFile.getAbsolutePath());

            DatabaseHelper.getMyDocsFileDao().createOrUpdate(myDocsFile);
        } else {
            throw new IOException("File input stream is null");
        }
    }

    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Converts bytes in MB
     *
     * @param bytes value of bytes
     * @return value is converted in MB
     */
    public static double convertBytesIntoMB(double bytes) {
        return bytes / BYTE_TO_MEGABYTE;
    }
}
