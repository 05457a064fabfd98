/*
 * Gson model of the app settings JSON. Each top-level key named in SettingsFields maps to a list
 * of categories or to a typed section object. Help, News and UserControls are parsed but have no
 * getters. A key missing from the JSON leaves its field null, so any of these getters may return
 * null.
 */
package com.evtanor.mobox.data.model.appsetings;

import com.google.gson.annotations.SerializedName;
import com.evtanor.mobox.data.model.module.Category;

import java.util.List;

public class AppSettings {

    @SerializedName(SettingsFields.CATEGORIES)
    private List<Category> mCategories;

    @SerializedName(SettingsFields.GENERAL)
    private GeneralSettings mGeneral;

    @SerializedName(SettingsFields.SECRETS)
    private SecretSettings mSecrets;

    @SerializedName(SettingsFields.SECURITY)
    private SecuritySettings mSecurity;

    @SerializedName(SettingsFields.UI)
    private UISettings mUi;

    /**
     * Declared as a plain Object, so Gson fills it with generic maps, lists or primitives instead
     * of a typed model.
     */
    @SerializedName(SettingsFields.HELP)
    private Object mHelp;

    @SerializedName(SettingsFields.NEWS)
    private Object mNews;

    @SerializedName(SettingsFields.USER_CONTROLS)
    private Object mUserControls;

    public List<Category> getCategories() {
        return mCategories;
    }

    public SecuritySettings getSecurity() {
        return mSecurity;
    }

    public UISettings getUi() {
        return mUi;
    }

    public GeneralSettings getGeneralSettings() {
        return mGeneral;
    }

    public SecretSettings getSecretSettings() {
        return mSecrets;
    }

    /**
     * Holds the exact JSON key names. Changing a constant changes which key Gson reads into the
     * matching field.
     */
    private class SettingsFields{

        static final String CATEGORIES = "Categories";
        static final String HELP = "Help";
        static final String NEWS = "News";
        static final String SECURITY = "Security";
        static final String UI = "UI";
        static final String USER_CONTROLS = "UserControls";
        static final String GENERAL = "General";
        static final String SECRETS = "Secrets";

    }

}
