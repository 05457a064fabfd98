/*
 * Describes one module of a category as parsed by Gson: title, template, image, hide-name flag,
 * tags, brand color and a settings map. Tags are split by one pattern into markets such as
 * "en_US", and every other tag is a role. Font, border color and border size have no
 * SerializedName key and are set from the owning Category by initModules. equals tells modules
 * apart by title, template and the one setting that identifies that template.
 */
package com.evtanor.mobox.data.model.module;

import android.graphics.Typeface;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.gson.annotations.SerializedName;
import com.evtanor.mobox.R;
import com.evtanor.mobox.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Module implements Serializable {

    /**
     * Matches a whole tag of two letters, an underscore and two letters in any case: "en_US" and
     * "fr_fr" match, while "enUS" and "en_USA" do not.
     */
    private static final String REGEX_MARKET = "^[a-zA-Z]{2}_[a-zA-Z]{2}$";
    /**
     * Sentinel that getFontBrandColor returns when no brand color is set.
     */
    public static final int NO_COLOR = -100;

    @SerializedName(ModuleFields.NAME)
    private final String mTitle;
    @SerializedName(ModuleFields.TEMPLATE)
    private final String mTemplate;
    @SerializedName(ModuleFields.IMAGE)
    private final String mImageName;
    @SerializedName(ModuleFields.HIDE_NAME)
    private boolean mHideName;
    @SerializedName(ModuleFields.TAGS)
    private List<String> mTags;
    @SerializedName(ModuleFields.FONT_BRAND_COLOR)
    private String mFontBrandColor;
    @SerializedName(ModuleFields.SETTINGS)
    private Map<String, String> mSettings;

    /**
     * These fields are set in code and have no SerializedName key.
     */
    private boolean mSyncDone;
    private String mFont;
    private String mBorderColor;
    private int mBorderSize;


    private class ModuleFields {
        public static final String NAME = "Module";
        public static final String TEMPLATE = "Template";
        public static final String IMAGE = "Image";
        public static final String HIDE_NAME = "HideName";
        public static final String TAGS = "Tags";
        public static final String FONT_BRAND_COLOR = "FontBrandColor";
        public static final String SETTINGS = "Settings";
    }

    /**
     * Template names that equals compares mTemplate against.
     */
    public class Templates {
        private Templates(){}
        public static final String APP_LINK = "AppLink";
        public static final String WEB_LINK = "WebLink";
        public static final String MARCOM = "Marcom";
        public static final String MYDOCS = "MyDocs";
    }

    /**
     * Keys looked up in mSettings by getSettingAttribute.
     */
    public class Settings {
        private Settings(){}
        public static final String APP_PACKAGE = "appPackage";
        public static final String AMAZONFOLDER = "amazonFolder";
        public static final String URL = "URL";
    }

    /**
     * Tags and settings stay null and hideName stays false until Gson fills them.
     */
    public Module(String title, String template, String imageName){
        mTitle = title;
        mTemplate = template;
        mImageName = imageName;
        mSyncDone = false;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public String getImageName() {
        return mImageName;
    }

    public boolean isHideName() {
        return mHideName;
    }

    /**
     * Keeps tag order and copies the filtered tags into a new list. For tags
     * ["en_US","Sales","fr_FR"] the result is ["en_US","fr_FR"]. Null tags give an empty list.
     */
    public List<String> getMarkets() {
        List<String> markets = new ArrayList<>();
        Predicate<String> containsMarket = tag -> tag.matches(REGEX_MARKET);
        if (mTags != null){
            markets.addAll(Collections2.filter(mTags,containsMarket));
        }

        return markets;
    }

    public List<String> getRoles() {
        List<String> roles = new ArrayList<>();
        // The exact complement of getMarkets, so each tag lands in only one of the two lists. The
        // example tags give ["Sales"] here.
        Predicate<String> isRole = tag -> !tag.matches(REGEX_MARKET);
        if (mTags != null){
            roles.addAll(Collections2.filter(mTags,isRole));
        }
        return roles;
    }

    public void setFont(String font){
        mFont = font;
    }

    public Typeface getFont() {
        return Utils.getFont(mFont);
    }

    public int getBorderColor() {
        return Utils.getColorFromString(mBorderColor);
    }

    public void setBorderColor(String borderColor) {
        mBorderColor = borderColor;
    }

    /**
     * Stays 0 until Category.initModules sets it.
     */
    public int getBorderSize() {
        return mBorderSize;
    }

    public void setBorderSize(int borderSize) {
        mBorderSize = borderSize;
    }

    public int getFontBrandColor() {
        if (mFontBrandColor != null) return  Utils.getColorFromString(mFontBrandColor);
        else return NO_COLOR;
    }

    /**
     * Falls back to module_title_default_size when the font gives no size.
     */
    public Float getTextSize() {
        return Utils.getTextSize(mFont,R.dimen.module_title_default_size);
    }

    /**
     * Returns null when the map is missing, when it is empty or when it lacks the key.
     */
    public String getSettingAttribute(String key){
        if (mSettings != null && mSettings.size() > 0){
            return mSettings.get(key);
        }else return null;
    }


    public String getAmazonFolder(){
        return getSettingAttribute(Settings.AMAZONFOLDER);
    }

    public String getAppPackage(){
        return getSettingAttribute(Settings.APP_PACKAGE);
    }

    public String getWebURL(){
        return getSettingAttribute(Settings.URL);
    }

    /**
     * Not read from JSON; it starts false and changes only through setSyncDone.
     */
    public boolean isSyncDone() {
        return mSyncDone;
    }

    public void setSyncDone(boolean syncDone) {
        this.mSyncDone = syncDone;
    }

    /**
     * Two modules are equal when title and template match and the setting that identifies that
     * template matches: the folder for Marcom, the package for AppLink, the URL for WebLink. Any
     * other template, MyDocs included, needs title and template only. A missing setting matches
     * only a missing one.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Module)) return false;
        Module module = (Module) obj;

        // Both modules must have a title and a template, because a null in either throws
        // NullPointerException here.
        if (!module.getTitle().equals(this.mTitle)) return false;
        if (!this.mTemplate.equals(module.getTemplate())) return false;

        // For example, two "Marcom" modules named "Brochures" whose amazonFolder values are "a"
        // and "b" are unequal, while two "MyDocs" modules with the same title are equal whatever
        // their settings are.
        switch (mTemplate){
            case Templates.MARCOM:
                return Objects.equals(this.getAmazonFolder(), module.getAmazonFolder());
            case Templates.APP_LINK:
                return Objects.equals(this.getAppPackage(), module.getAppPackage());
            case Templates.WEB_LINK:
                return Objects.equals(this.getWebURL(), module.getWebURL());
            default:
                return true;
        }
    }

    /**
     * Hashes title and template, which equals always compares.
     */
    @Override
    public int hashCode() {
        // Uses only the fields that equals always compares, so equal modules hash alike. Modules
        // that differ only in their setting share a hash.
        return Objects.hash(mTitle, mTemplate);
    }
}
