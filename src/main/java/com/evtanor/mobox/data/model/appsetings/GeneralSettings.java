/*
 * Gson model for the General section, which holds only the analytics flag.
 */
package com.evtanor.mobox.data.model.appsetings;

import com.google.gson.annotations.SerializedName;

public class GeneralSettings {

    /**
     * The class has a no-argument constructor, so this false initializer stays in place when the
     * JSON omits the key.
     */
    @SerializedName(GeneralSettingsFields.ENABLE_ANALYTICS_FIELD)
    private Boolean enableAnalytics = false;

    public Boolean isAnalyticsEnabled() {
        return this.enableAnalytics;
    }

    private class GeneralSettingsFields {

        static final String ENABLE_ANALYTICS_FIELD = "EnableAdobeAnalytics";

    }
}
