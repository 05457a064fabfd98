/*
 * Gson model for the Security section: a WSS URL, a maximum failure count, a session duration and
 * disclaimer text. Only the session duration has a fallback; the other getters return null when
 * their key is absent.
 */
package com.evtanor.mobox.data.model.appsetings;

import com.google.gson.annotations.SerializedName;

public class SecuritySettings {

    /**
     * Used only by getSessionDuration. With sessionDuration absent or null it returns 10, while a
     * present 0 is returned as 0.
     */
    private static final int DEFAULT_SESSION_DURATION = 10;

    @SerializedName(SecuritySettingsFields.WSS_URL)
    private String mWssUrl;

    @SerializedName(SecuritySettingsFields.MAXIMUM_FAILURES)
    private Integer mMaximumFailures;

    @SerializedName(SecuritySettingsFields.SESSION_DURATION)
    private Integer mSessionDuration;

    @SerializedName(SecuritySettingsFields.DISCLAIMER)
    private String mDisclaimer;

    public String getWssUrl() {
        return mWssUrl;
    }

    public Integer getMaximumFailures() {
        return mMaximumFailures;
    }

    public Integer getSessionDuration() {
        if (mSessionDuration != null) {
            return mSessionDuration;
        } else {
            return DEFAULT_SESSION_DURATION;
        }
    }

    public String getDisclaimer() {
        return mDisclaimer;
    }

    private class SecuritySettingsFields {

        static final String WSS_URL = "wssURL";
        static final String MAXIMUM_FAILURES = "maximumFailures";
        static final String SESSION_DURATION = "sessionDuration";
        static final String DISCLAIMER = "disclaimer";

    }

}
