/*
 * Gson model for the Secrets section, holding one App Center key for debug and one for release.
 * Each getter returns the parsed string, or null when the key is absent.
 */
package com.evtanor.mobox.data.model.appsetings;

import com.google.gson.annotations.SerializedName;

public class SecretSettings {

    @SerializedName(SecretSettingsFields.APPCENTER_DEBUG_KEY)
    private String appCenterDebugKey;

    @SerializedName(SecretSettingsFields.APPCENTER_RELEASE_KEY)
    private String appCenterReleaseKey;

    public String getAppCenterDebugKey() {
        return appCenterDebugKey;
    }

    public String getAppCenterReleaseKey() {
        return appCenterReleaseKey;
    }

    private class SecretSettingsFields {

        /**
         * These keys are camelCase, unlike the capitalized section keys in AppSettings.
         */
        static final String APPCENTER_DEBUG_KEY = "appCenterDebugKey";
        static final String APPCENTER_RELEASE_KEY = "appCenterReleaseKey";
    }
}
