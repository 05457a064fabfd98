/*
 * Builds JPEG thumbnails and stores each one beside its source file, at the resolved absolute path
 * plus "_thumb.jpg". createFileThumbnail picks a renderer by file extension: image, video, PDF, or
 * a generic tile showing the extension as text. Each renderer resolves the path and writes through
 * saveImage, then returns the thumbnail path, or null if the write fails. The video and PDF
 * renderers fall back to the generic tile when any exception is thrown. getGenericThumbnail only
 * maps an extension to a drawable id and does not touch files.
 */
package com.evtanor.mobox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.evtanor.mobox.App;
import com.evtanor.mobox.R;

import java.io.File;
import java.io.FileOutputStream;

public class ThumbnailCreator {
  public static final String THUMB_NAME = "_thumb.jpg";
  private static final int THUMB_FACTOR = 4;
  /**
   * With a factor of 4, thumbnail sides are 640 and 880 px, the play icon is 160 px square, and
   * the text size is 240 px.
   */
  private static final int THUMB_SMALL_SIDE = THUMB_FACTOR * 160;
  private static final int THUMB_WIDE_SIDE = THUMB_FACTOR * 220;
  private static final int PLAY_SIZE = THUMB_FACTOR * 40;
  private static final int THUMB_TEXT_SIZE = THUMB_FACTOR * 60;

  private static final int IMAGE_RESOURCE = R.drawable.im_cloud_picture;
  private static final int PDF_RESOURCE = R.drawable.im_cloud_pdf;
  private static final int VIDEO_RESOURCE = R.drawable.im_cloud_movie;
  private static final int AUDIO_RESOURCE = R.drawable.im_cloud_audio;
  private static final int DOCUMENT_RESOURCE = R.drawable.im_cloud_doc;
  private static final int SPREADSHEET_RESOURCE = R.drawable.im_cloud_calc;
  private static final int PRESENTATION_RESOURCE = R.drawable.im_cloud_presentation;


  /**
   * The checks run in order, so the first predicate that matches decides the icon; any extension
   * that matches none of them, including "?", gets the document icon.
   */
  public static int getGenericThumbnail(String extension) {
    if (Extension.Image.isImage(extension))
      return IMAGE_RESOURCE;
    else if (Extension.PDF.isPDF(extension))
      return PDF_RESOURCE;
    else if (Extension.Video.isVideo(extension))
      return VIDEO_RESOURCE;
    else if (Extension.Presentation.isPresentation(extension))
      return PRESENTATION_RESOURCE;
    else if (Extension.Audio.isAudio(extension))
      return AUDIO_RESOURCE;
    else if (Extension.Spreadsheet.isSpreadsheet(extension))
      return SPREADSHEET_RESOURCE;
    else
      return DOCUMENT_RESOURCE;
  }

  /**
   * The boolean result of File.delete is ignored, so a failed delete passes silently.
   */
  public static void deleteThumbnail(String path) {
    if (thumbnailExist(path))
      new File(getThumbPath(path)).delete();
  }

  /**
   * A relative path is resolved against the app's files directory before the existence check, so
   * relative and absolute forms of the same file share one thumbnail.
   */
  public static String getOrCreateFileThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);

    if (!thumbnailExist(filePathName)) {
      // create the thumbnail
      return createFileThumbnail(filePathName);
    } else {
      return getThumbPath(filePathName);
    }
  }

  /**
   * Read-only lookup that never renders; callers get null until some create call has written the
   * thumbnail.
   */
  public static String getFileThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);

    if (!thumbnailExist(filePathName)) {
      return null;
    } else {
      return getThumbPath(filePathName);
    }
  }

  /**
   * No existence check is made here, so calling this directly re-renders and overwrites any
   * thumbnail already on disk.
   */
  public static String createFileThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);
    String extension = Utils.getExtension(filePathName);

    if (Extension.Image.isImage(extension))
      return createImageThumbnail(filePathName);
    else if (Extension.Video.isVideo(extension))
      return createVideoThumbnail(filePathName);
    else if (Extension.PDF.isPDF(extension))
      return createPDFThumbnail(filePathName);
    else
      return createGenericThumbnail(filePathName);
  }

  private static String createImageThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);

    Bitmap thumb = BitmapFactory.decodeFile(filePathName);
    // extractThumbnail centre-crops to 640 wide by 880 tall. If decoding yields no bitmap,
    // saveImage catches the resulting exception, so this method returns null.
    Bitmap scaledBitmap =
      ThumbnailUtils.extractThumbnail(thumb, THUMB_SMALL_SIDE, THUMB_WIDE_SIDE);

    if (saveImage(scaledBitmap, filePathName))
      return getThumbPath(filePathName);
    else
      return null;
  }

  private static String createVideoThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);

    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Stops density scaling of the play icon on decode; the icon is stretched into the PLAY_SIZE
      // square when drawn anyway.
      options.inScaled = false;
      Bitmap video = ThumbnailUtils.createVideoThumbnail(filePathName, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
      Bitmap play = BitmapFactory.decodeResource(App.getInstance().getContext().getResources(),
        R.drawable.ic_play, options);

      Bitmap scaledBitmap;
      // Only video extensions reach this method, so orientation comes from the video metadata.
      // Landscape gives an 880x640 canvas; portrait and any other value give 640x880.
      int orientation = getOrientation(filePathName);
      switch (orientation) {
        case Orientation.LANDSCAPE:
          scaledBitmap = Bitmap.createBitmap(THUMB_WIDE_SIDE, THUMB_SMALL_SIDE, Bitmap.Config.ARGB_8888);
          break;
        case Orientation.PORTRAIT:
          scaledBitmap = Bitmap.createBitmap(THUMB_SMALL_SIDE, THUMB_WIDE_SIDE, Bitmap.Config.ARGB_8888);
          break;
        default:
          scaledBitmap = Bitmap.createBitmap(THUMB_SMALL_SIDE, THUMB_WIDE_SIDE, Bitmap.Config.ARGB_8888);
          break;
      }


      Canvas canvas = new Canvas(scaledBitmap);
      final Rect sourceVideo = new Rect(0, 0, video.getWidth(), video.getHeight());
      // The whole frame is stretched onto the full canvas, so its aspect ratio is not kept.
      final Rect destVideo = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
      // Centres the play icon: on an 880x640 canvas this gives left 360, top 240, right 520,
      // bottom 400.
      final Rect dest = new Rect(
        (scaledBitmap.getWidth() - PLAY_SIZE) / 2, (scaledBitmap.getHeight() - PLAY_SIZE) / 2,
        (scaledBitmap.getWidth() + PLAY_SIZE) / 2, (scaledBitmap.getHeight() + PLAY_SIZE) / 2);
      canvas.drawBitmap(video, sourceVideo, destVideo, null);
      canvas.drawBitmap(play, null, dest, null);

      if (saveImage(scaledBitmap, filePathName))
        return getThumbPath(filePathName);
    } catch (Exception e) {
      // Any failure, such as no frame being extracted, produces the generic extension tile instead
      // of a null result.
      return createGenericThumbnail(path);
    }

    // Reached only when saveImage returned false.
    return null;
  }

  private static String createPDFThumbnail(String path) {
    final Context context = App.getInstance().getContext();
    final String filePathName = Utils.getAbsolutePath(path);

    PdfiumCore pdfiumCore = new PdfiumCore(context);
    PdfDocument pdfDocument = null;
    try {
      // Render first page, change the index for a different page
      pdfDocument = pdfiumCore.newDocument(
        ParcelFileDescriptor.open(new File(filePathName), ParcelFileDescriptor.MODE_READ_ONLY));
      int page = 0;
      pdfiumCore.openPage(pdfDocument, page);

      // Page size is in PDF points and the bitmap is created at exactly that size, one pixel per
      // point, with no reduction to thumbnail dimensions.
      int width = pdfiumCore.getPageWidthPoint(pdfDocument, page);
      int height = pdfiumCore.getPageHeightPoint(pdfDocument, page);

      // ARGB_8888 - best quality, highest memory usage, higher possibility of OutOfMemoryError
      // RGB_565 - little worse quality, twice less memory usage
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      pdfiumCore.renderPageBitmap(pdfDocument, bitmap, page, 0, 0, width, height);
      if (saveImage(bitmap, filePathName))
        return getThumbPath(filePathName);
    } catch (Exception e) {
      return createGenericThumbnail(path);
    } finally {
      // Runs after the success return and after the generic fallback alike, so the native document
      // is closed on every path once it has been opened.
      if (pdfDocument != null)
        pdfiumCore.closeDocument(pdfDocument);
    }

    return null;
  }

  /**
   * Draws an 880x640 tile filled with the primary colour, with the upper-cased extension centred
   * on it in the accent colour; a name with no dot shows "?".
   */
  private static String createGenericThumbnail(String path) {
    final String filePathName = Utils.getAbsolutePath(path);

    Paint background = new Paint();
    background.setStyle(Paint.Style.FILL);
    background.setColor(Utils.getColor(R.color.primaryColor));

    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    textPaint.setColor(Utils.getColor(R.color.accentColor));
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextSize(THUMB_TEXT_SIZE);
    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    Bitmap scaledBitmap = Bitmap.createBitmap(THUMB_WIDE_SIDE, THUMB_SMALL_SIDE, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(scaledBitmap);
    canvas.drawRect(0, 0, THUMB_WIDE_SIDE, THUMB_SMALL_SIDE, background);
    drawCenteredText(canvas, textPaint, Utils.getExtension(path).toUpperCase());

    if (saveImage(scaledBitmap, filePathName))
      return getThumbPath(filePathName);

    return null;
  }

  private static void drawCenteredText(Canvas canvas, Paint paint, String text) {
    Rect bounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), bounds);
    // The canvas centre is offset by half the text bounds: 300x170 bounds on 880x640 give x 290
    // and baseline y 405. The bounds' own left and top offsets are not used.
    int x = (canvas.getWidth() / 2) - (bounds.width() / 2);
    int y = (canvas.getHeight() / 2) + (bounds.height() / 2);

    canvas.drawText(text, x, y, paint);
  }

  /**
   * Types other than video, image and PDF are treated as landscape.
   */
  private static int getOrientation(String path) {
    final String filePathName = Utils.getAbsolutePath(path);
    String extension = Utils.getExtension(path);

    if (Extension.Video.isVideo(extension))
      return getVideoOrientation(filePathName);
    else if (Extension.Image.isImage(extension))
      return getImageOrientation(filePathName);
    else if (Extension.PDF.isPDF(extension))
      return getPDFOrientation(filePathName);
    else
      return Orientation.LANDSCAPE;
  }

  private static int getPDFOrientation(String path) {
    return Orientation.UNDETERMINED;
  }

  private static int getVideoOrientation(String path) {
    // Stays landscape when the height is not greater than the width, and also when any step
    // throws, for example parsing missing metadata.
    int orientation = Orientation.LANDSCAPE;
    try {
      final String filePathName = Utils.getAbsolutePath(path);
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      retriever.setDataSource(filePathName);

      String height = retriever.extractMetadata(
        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      String width = retriever.extractMetadata(
        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      retriever.release();

      if (Integer.parseInt(height) > Integer.parseInt(width)) {
        orientation = Orientation.PORTRAIT;
      }
    } catch (Exception e) {
    }

    return orientation;
  }

  private static int getImageOrientation(String filePathName) {
    return Orientation.UNDETERMINED;
  }

  /**
   * Writes the bitmap as a JPEG thumbnail next to the given file.
   */
  private static boolean saveImage(Bitmap image, String path) {
    try {
      // The path is resolved again here, so an absolute or relative input yields the same file.
      // Opening the stream truncates any existing thumbnail. true is returned once the stream
      // closes without an exception.
      File thumbnailFile = new File(getThumbPath(path));

      thumbnailFile.createNewFile();
      try (FileOutputStream ostream = new FileOutputStream(thumbnailFile)) {
        image.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
      }

      return true;
    } catch (Exception e) {
      // Failures are logged and turned into a false result, which the callers map to a null path.
      Log.e("ThumbnailCreator", Log.getStackTraceString(e));
    }
    return false;
  }

  public static boolean thumbnailExist(String path) {
    if (new File(getThumbPath(path)).exists())
      return true;
    else
      return false;
  }

  /**
   * For example "a.pdf" becomes "<filesDir>/a.pdf_thumb.jpg". Repeated calls are stable because
   * getAbsolutePath leaves paths already under the files directory unchanged.
   */
  private static String getThumbPath(String path) {
    final String filePathName = Utils.getAbsolutePath(path);
    return filePathName + THUMB_NAME;
  }

  /**
   * The image and PDF helpers return UNDETERMINED, which the video switch handles with its default
   * portrait-sized canvas.
   */
  private class Orientation {
    private static final int PORTRAIT = 1;
    private static final int LANDSCAPE = 2;
    private static final int UNDETERMINED = 0;
  }
}
