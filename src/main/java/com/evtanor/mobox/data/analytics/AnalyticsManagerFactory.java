/*
 * Holds one process-wide AnalyticsManager, built as an AdobeAnalytics by init and returned by get.
 * init must run exactly once before any get, and reset clears both the instance and the tracking
 * flag so that init may run again.
 */
package com.evtanor.mobox.data.analytics;

import android.app.Application;

import com.evtanor.mobox.data.analytics.adobe.AdobeAnalytics;

public class AnalyticsManagerFactory {

  private AnalyticsManagerFactory() {}

  private static AnalyticsManager INSTANCE = null;

  /**
   * False until init runs.
   */
  private static Boolean isTrackingEnabled = false;

  /**
   * A second call throws rather than building another AdobeAnalytics, which would register a
   * second set of activity callbacks.
   */
  public static AnalyticsManager init(Application application) {
    if (INSTANCE != null) {
      throw new IllegalStateException("You must not initialize analytics twice");
    }

    INSTANCE = new AdobeAnalytics(application);
    isTrackingEnabled = true;
    return INSTANCE;
  }

  public static AnalyticsManager get() {
    if (INSTANCE == null) {
      throw new IllegalStateException("You must initialize first");
    }
    return INSTANCE;
  }

  /**
   * Returns true only between a successful init and a later reset.
   */
  public static Boolean isTrackingEnabled(){
    return isTrackingEnabled;
  }

  @SuppressWarnings("unused")
  public static void reset() {
    INSTANCE = null;
    isTrackingEnabled = false;
  }

}
