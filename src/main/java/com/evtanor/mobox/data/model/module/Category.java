/*
 * Holds one category of modules read from JSON by Gson: a title, a hide-name flag, a section font,
 * a module font, a color and a border. Colors and fonts are kept as strings and turned into
 * Android values through Utils each time they are read. After parsing, initModules has to run to
 * copy the module font and border down to every module, because each Module keeps its own copy for
 * drawing.
 */
package com.evtanor.mobox.data.model.module;

import android.graphics.Typeface;

import com.google.gson.annotations.SerializedName;
import com.evtanor.mobox.R;
import com.evtanor.mobox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Category {

    /**
     * Gson sets these final fields by reflection, using the JSON keys listed in CategoryFields.
     */
    @SerializedName(CategoryFields.NAME)
    private final String mTitle;
    @SerializedName(CategoryFields.HIDE_NAME)
    private final Boolean mHideName;
    @SerializedName(CategoryFields.FONT)
    private final String mFont;
    @SerializedName(CategoryFields.MODULE_FONT)
    private final String mModuleFont;
    @SerializedName(CategoryFields.COLOR)
    private final String mColor;
    @SerializedName(CategoryFields.BORDER_COLOR)
    private final String mBorderColor;
    @SerializedName(CategoryFields.BORDER_SIZE)
    private final Integer mBorderSize;
    @SerializedName(CategoryFields.MODULES)
    private final List<Module> mModules;

    private class CategoryFields {
        public static final String NAME = "Category";
        public static final String HIDE_NAME = "HideName";
        public static final String FONT = "Font";
        public static final String MODULE_FONT = "ModuleFont";
        public static final String COLOR = "Color";
        public static final String BORDER_COLOR = "BorderColor";
        public static final String BORDER_SIZE = "BorderSize";
        public static final String MODULES = "Modules";
    }

    /**
     * Builds a category in code with only a shown title, no styling and an empty, mutable module
     * list for addModule.
     */
    public Category(String title){
        mTitle = title;
        mHideName = false;
        mFont = null;
        mModuleFont = null;
        mColor = null;
        mBorderColor = null;
        mBorderSize = null;
        mModules =  new ArrayList<>();
    }

    /**
     * Pushes the category's module font, border color and border size down to each module. Gson
     * does not fill those module fields itself, so this must run after parsing and before modules
     * are drawn. A category without a border size gives its modules none.
     */
    public void initModules(){
        for (Module module : mModules) {
            module.setFont(mModuleFont);
            module.setBorderColor(mBorderColor);
            module.setBorderSize(mBorderSize != null ? mBorderSize : 0);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public int getColor() {
        return Utils.getColorFromString(mColor);
    }

    public Typeface getFont() {
        return Utils.getFont(mFont);
    }

    /**
     * The size comes from the font string, with section_title_default_size as the fallback
     * dimension.
     */
    public Float getTextSize() {
        return Utils.getTextSize(mFont,R.dimen.section_title_default_size);
    }

    public Boolean getHideName() {
        return mHideName;
    }

    public int getBorderColor() {
        return Utils.getColorFromString(mBorderColor);
    }

    public Integer getBorderSize() {
        return mBorderSize;
    }

    /**
     * Returns the live list, so changes made by the caller reach the category and the modules that
     * initModules later styles.
     */
    public List<Module> getModules() {
        return mModules;
    }

    /**
     * A module added after initModules has run gets no category style until initModules is called
     * again.
     */
    public void addModule(Module module) {
        mModules.add(module);
    }
}
