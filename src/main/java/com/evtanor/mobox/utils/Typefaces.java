package com.evtanor.mobox.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.util.Hashtable;

/**
 * TypeFaces
 * Caches typefaces loaded from the assets.
 */
public class Typefaces {
  /** Font path used to call a font OTF **/
  public static final String VOLVO_BROAD_PRO = "VolvoBroadPro.otf";
  public static final String FONT_AWESOME = "fontawesome-webfont.ttf";

  private static final String TAG = "Typefaces";
  /**
   * Keyed by asset path; the lock on this map makes each font load at most once across threads.
   */
  private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();
  private Typefaces() { }

  /**
   * Loads a typeface from the assets, reusing a cached instance when available.
   * @param context the application context
   * @param assetPath the font file location asset
   * @return Return a Font Type to change a TextView, or null if it could not be loaded
   */
  public static Typeface get(Context context, String assetPath) {
    synchronized (cache) {
      // Failed loads are not cached, so a bad path is retried and logged on every call.
      if (!cache.containsKey(assetPath)) {
        try {
          Typeface t = Typeface.createFromAsset(context.getAssets(),
            assetPath);
          cache.put(assetPath, t);
        } catch (Exception e) {
          Log.e(TAG, "Could not getInstance typeface '" + assetPath
            + "' because " + e.getMessage());
          return null;
        }
      }
      return cache.get(assetPath);
    }
  }

  /**
   *  Please use this method to change the font of TextView
   * @param textView the text view in which font must be changed
   * @param fontPath asset path to the font
   */
  public static void setFontWithoutMemoryLeaks(TextView textView, String fontPath) {
    // Skips views with no current typeface and views already showing the cached font; the cached
    // instance is fetched twice but is the same object.
    if (textView != null && textView.getTypeface() != null
      && !textView.getTypeface().equals(Typefaces.get(textView.getContext(), fontPath)))
      textView.setTypeface(Typefaces.get(textView.getContext(), fontPath));
  }
  public static void setFontWithoutMemoryLeaks(Button button, String fontPath) {
    if (button != null && button.getTypeface() != null
      && !button.getTypeface().equals(Typefaces.get(button.getContext(), fontPath)))
      button.setTypeface(Typefaces.get(button.getContext(), fontPath));
  }

}
