/*
 * Declares the tracking contract: actions and states are reported with an optional context map,
 * lifecycle collection is resumed per activity and paused, and a default context map is supplied.
 */
package com.evtanor.mobox.data.analytics;

import android.app.Activity;

import java.util.Map;

public interface AnalyticsManager {

  void trackAction(String action, Map<String, Object> contextAttributes);

  void trackAction(String action);

  void trackState(String state, Map<String, Object> contextAttributes);

  void trackState(String state);

  void resumeLifecycleDataCollect(Activity activity);

  void pauseLifecycleDataCollect();

  Map<String, Object> getDefaultAnalyticsContext();

}
