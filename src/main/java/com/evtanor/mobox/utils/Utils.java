package com.evtanor.mobox.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.CaseFormat;
import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.data.local.Prefs;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utils
 * Small methods that are reused in several activities
 * Fragments. Are wrapped here to avoid duplication of code
 */
public class Utils {

  /**
   * Milliseconds; two clicks within 2 s count as one fast click.
   */
  private static final int MIN_CLICK_DELAY_TIME = 2000;

  private Utils() { }

  /** Tint an Drawable resource
   * @param drawable Drawable to be tinted
   * @param colorId color to be deposited in the drawable
   */
  public static void tintDrawable(Drawable drawable, int colorId) {
    drawable.setColorFilter(App
      .getInstance().getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
  }

  /** Convert pixel in DP Resources
   * @param px the resource that will be adjusted of pixel to dp
   * @return the pixel converted to dp
   */
  public static int convertPixelsToDp(float px){
    Resources resources = App.getInstance().getContext().getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // Divides by the density ratio, e.g. 300 px at 480 dpi gives 300 / 3 = 100 dp; the cast
    // truncates.
    return (int) (px / ( ((float) displayMetrics.densityDpi) /DisplayMetrics.DENSITY_DEFAULT ) );
  }

  public static String dateLongToString(Long millis, int mode) {
    String dateFormatted = "";
    // Null, zero or negative input gives an empty string.
    if (millis != null && millis > 0) {
      Long date = adjustDate(millis);
      DateFormat formatter = DateFormat.getDateInstance(mode);
      dateFormatted = formatter.format(new Date(date));
    }
    return dateFormatted;
  }
  /**
   * Adjust the date from seconds to milliseconds if it has 10 digits
   * @param date a second or millisecond date
   * @return millisecond date
   */
 private  static Long adjustDate(Long date) {
    String timeStamp = date.toString();
    // A 10-digit value is taken as seconds, e.g. 1500000000 becomes 1500000000000 ms; any other
    // length is left as milliseconds.
    if (timeStamp.length() == 10)
      date = date * 1000L;
    return date;
  }

  /**
   *  Simple method to make a Toast
   * @param message message to be printed
   */
  public static void makeToast(String message) {
    Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Check the use of application is running for the first time
   * @return true if is running for the first time
   */
  public static boolean runningFirstTime() {
    // Side effect: the first call stores the flag, so only that one call returns true.
    if (Prefs.getInstance().getBool(Constants.PREFS_LAUNCHED_BEFORE)) {
      return false;
    } else {
      Prefs.getInstance().put(Constants.PREFS_LAUNCHED_BEFORE, true);
      return true;
    }
  }

  /**
   * Convert a Timestamp string to a nicer formatted string to show in UI
   * @param dateString the date String to be converted
   * @return a string
   */
  public static String timestampStringToString(String dateString) {
    String dateFormatted = "";

    if (dateString != null && !dateString.isEmpty()) {
      SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
      try {
        // Parses in the device default time zone; a parse failure leaves the empty string.
        Date date = simpleDateFormat.parse(dateString);
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT);
        dateFormatted = formatter.format(date);
      } catch (ParseException e) {
        Log.e("Utils", Log.getStackTraceString(e));
      }
    }
    return dateFormatted;
  }

  /**
   * Convert a Timestamp string to a nicer formatted string to show in UI
   * @param date the date Object to be converted
   * @return a string
   */
  public static String formatDate(Date date) {
    String dateFormatted = "";

    if (date != null) {
      SimpleDateFormat simpleDateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

      // Round-trips through the timestamp pattern so the result matches timestampStringToString;
      // seconds and time of day are dropped by the short date format.
      dateFormatted = simpleDateFormat.format(date);
      dateFormatted = timestampStringToString(dateFormatted);
    }

    return dateFormatted;
  }

  /**
   * Convert a date object to UTC string regarding a specific pattern
   * @param date Date Object
   * @param pattern String containing the pattern, for example: yyyy-MM-dd'T'HH:mm:ss
   * @return a string of date in UTC regarding the pattern
   */
  public static String convertToUTCString(Date date, String pattern) {
    Calendar calendar = Calendar.getInstance();
    // The calendar zone has no effect on the instant; only the formatter's UTC zone changes the
    // output.
    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
    calendar.setTime(date);
    Date currentDate = calendar.getTime();
    SimpleDateFormat dateFormat =
      new SimpleDateFormat(pattern);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return dateFormat.format(currentDate);
  }

  public static int getColor(int resourceId) {
    return ContextCompat.getColor(
      App.getInstance().getApplicationContext(),
      resourceId);
  }

  public static int getColorFromString(String name) {
    Context context = App.getInstance().getApplicationContext();
    name = name.replace(" ", "");
    name = name.toLowerCase();
    // Spaces are removed and the name lower-cased before conversion, e.g. "Dark Blue" becomes
    // "darkblue". Unknown names fall back to defaultSectionColor.
    name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, name);

    Resources res = context.getResources();
    // Returns a colour value, not a resource id, despite the variable name.
    int colorResourceId = res.getIdentifier(name, "color", context.getPackageName());

    if (colorResourceId == 0)
      colorResourceId = getColor(R.color.defaultSectionColor);
    else
      colorResourceId = getColor(colorResourceId);

    return colorResourceId;
  }

  public static int getModuleResourceId(String name) {
    Context context = App.getInstance().getApplicationContext();
    name = "md_" + name;
    // Spaces and hyphens become underscores, e.g. "Car Care" gives "md_car_care"; 0 is returned
    // when no drawable matches.
    name = name.replaceAll("[ -]", "_");
    name = name.toLowerCase();

    Resources res = context.getResources();
    return res.getIdentifier(name, "drawable", context.getPackageName());
  }

  public static int getStringResourceId(String name) {
    Context context = App.getInstance().getApplicationContext();
    Resources res = context.getResources();
    return res.getIdentifier(name, "string", context.getPackageName());
  }

  public static int getGenericModuleResourceId() {
    return getModuleResourceId("generic");
  }

  public static Typeface getFont(String description) {
    Typeface typeface = null;
    Context context = App.getInstance().getApplicationContext();
    String fontType = "";

    try {
      // The first word of the description names the asset; a ".ttf" file is tried, then ".otf",
      // then the default typeface.
      fontType = description.split(" ")[0];
      typeface = Typeface.createFromAsset(context.getAssets(), fontType + ".ttf");
    } catch (Exception e) {
      try {
        typeface = Typeface
          .createFromAsset(context.getAssets(), fontType + ".otf");
      } catch (Exception e2) {
      }
    }

    if (typeface == null) {
      typeface = Typeface.DEFAULT;
    }

    return typeface;
  }

  public static Float getTextSize(String description, int defaultSize) {
    Float size = 0f;
    Context context = App.getInstance().getApplicationContext();

    if (description != null) {
      // Expects the size as the second word; a description with fewer words or a non-number
      // throws. Zero or negative sizes use the default dimension.
      size = Float.parseFloat(description.split(" ")[1]);
    }

    if (size == null || !(size > 0)) {
      size = context.getResources().getDimension(defaultSize);
    }
    return size;
  }

  public static void showPermissionNecessaryDialog(final Context context) {
    new AlertDialog.Builder(context)
      .setMessage(context.getResources().getText(
        R.string.launch_activity_go_to_permission_settings_text))
      .setTitle(context.getResources().getText(
        R.string.launch_activity_go_to_permission_settings_title))
      .setPositiveButton(context.getResources().getText(
        R.string.launch_activity_go_to_permission_settings_positive_button),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(
              Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
          }
        })
      .setCancelable(false)
      .create()
      .show();
  }

  public static File getMoBoxPath() {
    return App.getInstance().getContext().getFilesDir();
  }

  public static File getMydocsPath() {
    return new File(App.getInstance().getContext().getFilesDir(), Constants.LOCAL_MYDOCS_FOLDER);
  }

  public static String getAbsolutePath(String fileOrAbsolutePath) {
    String fileAbsolutePath = fileOrAbsolutePath;

    // Paths already under Mydocs or the files directory are kept; anything else is resolved
    // relative to the files directory.
    if (fileAbsolutePath.startsWith(getMydocsPath().getAbsolutePath())) {}
    else if (fileAbsolutePath.startsWith(getMoBoxPath().getAbsolutePath())) {}
    else {
      fileAbsolutePath = new File(getMoBoxPath(), fileAbsolutePath).getAbsolutePath();
    }

    return fileAbsolutePath;
  }

  public static String getExtension(String fileName) {
    String extension;
    // Uses the last dot, so "a.tar.gz" gives "gz"; a name without a dot gives "?".
    if (fileName.lastIndexOf('.') != -1)
      extension = fileName.substring(fileName.lastIndexOf('.') + 1);
    else
      extension = "?";

    return extension;
  }

  public static String getString(Context context, String ident) {

    int id = context.getResources().getIdentifier(ident,
      "string", context.getPackageName());
    if (id == 0) {
      return null;
    }

    return context.getString(id);
  }

  public static int getColor(Context context, String ident) {
    int id = context.getResources().getIdentifier(ident.toLowerCase(),
      "color", context.getPackageName());
    // Returns 0 for an unknown name, which is fully transparent black.
    if (id == 0) {
      return 0;
    }

    return ContextCompat.getColor(context, id);
  }

  public static int getColorForCategory(Context context, int color) {
    if (!isTablet(context))
      return ColorUtils.setAlphaComponent(color, Constants.ALPHA_PHONE_CATEGORY_BACKGROUND);

    return color;
  }

  public static boolean isTablet(Context context) {
    return context.getResources().getBoolean(R.bool.isTablet);
  }

  public static boolean isFastClick(final View clickedView) {
    // Tag key -1 stores the time of the last click on the view itself; the time is updated even
    // when the click is reported as fast.
    long lastClick = clickedView.getTag(-1) == null ? 0 : (long) clickedView.getTag(-1);
    boolean isFast = SystemClock.elapsedRealtime() - lastClick <= MIN_CLICK_DELAY_TIME;
    clickedView.setTag(-1, SystemClock.elapsedRealtime());

    return isFast;
  }

  public static String getApplicationVersion(Context context) {
    return "2.9.0";
  }
}
