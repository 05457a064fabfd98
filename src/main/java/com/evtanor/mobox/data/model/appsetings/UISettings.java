/*
 * Gson model for the UI section, holding the disclaimer's background and text colors.
 */
package com.evtanor.mobox.data.model.appsetings;

import com.google.gson.annotations.SerializedName;

public class UISettings {

    /**
     * Both colors are kept as the raw JSON strings, with no parsing or checking here; each is null
     * when its key is absent.
     */
    @SerializedName(UISettingsFields.DISCLAIMER_BACKGROUND_COLOR)
    private String mDisclaimerBackgroundColor;

    @SerializedName(UISettingsFields.DISCLAIMER_TEXT_COLOR)
    private String mDisclaimerTextColor;

    public String getDisclaimerBackgroundColor() {
        return mDisclaimerBackgroundColor;
    }

    public String getDisclaimerTextColor() {
        return mDisclaimerTextColor;
    }

    private class UISettingsFields {

        static final String DISCLAIMER_BACKGROUND_COLOR = "DisclaimerBackgroundColor";
        static final String DISCLAIMER_TEXT_COLOR = "DisclaimerTextColor";

    }


}
