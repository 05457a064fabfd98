/*
 * Stores one top-level Marcom tab as a row that carries the name of the module it belongs to and a
 * nullable position. Its sections come from a foreign collection of MarcomSection rows whose IdTab
 * refers to this tab.
 */
package com.evtanor.mobox.data.model.marcom;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.Tab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "MarcomTab")
public class MarcomTab extends BaseEntity implements Tab {

    public static final String MODULE_COLUMN = "Module";
    public static final String POSITION_COLUMN = "Position";

    /**
     * Module is a NOT NULL column, so setModuleName must run before a tab built in code is stored.
     */
    @DatabaseField(columnName = MODULE_COLUMN, canBeNull = false)
    private String mModuleName;
    @DatabaseField(columnName = POSITION_COLUMN, canBeNull = true)
    private Integer mPosition;

    @ForeignCollectionField
    private Collection<MarcomSection> mMarcomSections;

    public MarcomTab() {
    }

    /**
     * Starts with an empty list, so getSections works before the tab is stored.
     */
    public MarcomTab(String name, String path) {
        this.mName = name;
        this.mPath = path;
        mMarcomSections = new ArrayList<>();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    public void setSections(Collection<MarcomSection> sections) {
        this.mMarcomSections = sections;
    }

    /**
     * Copies the sections into a new list. mMarcomSections must already be set, by the
     * two-argument constructor, by setSections or by ORMLite on load, because copying a null
     * collection throws NullPointerException.
     */
    public List<MarcomSection> getSections() {
        return new ArrayList<>(mMarcomSections);
    }

    @Override
    public String getModuleName() {
        return mModuleName;
    }

    public void setModuleName(String moduleName) {
        this. mModuleName = moduleName;
    }


    public void setPosition(Integer position) {
        this.mPosition = position;
    }
}
