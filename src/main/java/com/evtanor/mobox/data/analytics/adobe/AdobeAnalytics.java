/*
 * Forwards the app's tracking calls to the Adobe Mobile SDK's Analytics and Config classes, and
 * attaches a context map with the app name and device language whenever the caller passes none.
 * The constructor gives the SDK the application context and registers activity lifecycle
 * callbacks. Lifecycle collection then resumes on every activity resume and pauses on every pause,
 * with no calls needed from callers.
 */
package com.evtanor.mobox.data.analytics.adobe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsKeys;
import com.evtanor.mobox.data.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdobeAnalytics implements AnalyticsManager {

  /**
   * Kept so the app-name string resource can be read each time the default context is built.
   */
  private Context mAppContext;

  public AdobeAnalytics(Application app) {
    mAppContext = app;

    // Set the context to the application context of the app. This is needed at the first call to init either to start collecting lifecycle data automatically or to send an event.
    Config.setContext(app.getApplicationContext());

    // Registered once per instance; only resume and pause drive the SDK, and the other lifecycle
    // events are ignored.
    app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity activity) {
        resumeLifecycleDataCollect(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
        pauseLifecycleDataCollect();
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {}

      @Override
      public void onActivityStarted(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

      @Override
      public void onActivityDestroyed(Activity activity) {}
    });
  }

  /**
   * Passes null so the two-argument overload applies the default context.
   */
  public void trackAction(String action) {
    trackAction(action, null);
  }

  /**
   * A null map falls back to getDefaultAnalyticsContext; a non-null map, even an empty one, is
   * sent as given, without the default keys merged in.
   */
  public void trackAction(String action, Map<String, Object> contextAttributes) {
    Analytics.trackAction(action, contextAttributes != null ? contextAttributes : getDefaultAnalyticsContext());
  }

  public void trackState(String state) {
    trackState(state, null);
  }

  public void trackState(String state, Map<String, Object> contextAttributes) {
    Analytics.trackState(state, contextAttributes != null ? contextAttributes : getDefaultAnalyticsContext());
  }

  @Override
  public void resumeLifecycleDataCollect(Activity activity) {
    // The default context is rebuilt on every resume, so a locale change made while paused is
    // reported.
    Config.collectLifecycleData(activity, getDefaultAnalyticsContext());
  }

  @Override
  public void pauseLifecycleDataCollect() {
    Config.pauseCollectingLifecycleData();
  }

  @Override
  public Map<String, Object> getDefaultAnalyticsContext() {
    // A new map is built on every call, so callers may add keys without affecting later calls; on
    // an English device it holds app.name with the app_name string and language.name "en".
    Map<String, Object> analyticsContextData = new HashMap<String, Object>();
    analyticsContextData.put(AnalyticsKeys.KEY_APP_NAME, mAppContext.getString(R.string.app_name));
    analyticsContextData.put(AnalyticsKeys.KEY_LANGUAGE_NAME, Locale.getDefault().getLanguage());

    return analyticsContextData;
  }
}
