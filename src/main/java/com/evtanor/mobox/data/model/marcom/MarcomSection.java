/*
 * Stores one section of a Marcom tab as a row that points to its MarcomTab through IdTab. The
 * section holds its files through a foreign collection of MarcomFile rows whose IdSection refers
 * to it. It has a nullable position, and its hidden flag is fixed to false.
 */
package com.evtanor.mobox.data.model.marcom;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.Section;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "MarcomSection")
public class MarcomSection extends BaseEntity implements Section {

    public static final String TAB_COLUMN = "IdTab";
    public static final String POSITION_COLUMN = "Position";

    @DatabaseField(columnName = TAB_COLUMN,foreign = true, foreignAutoRefresh = true)
    private MarcomTab mTab;
    /**
     * On load, ORMLite fills this from the MarcomFile rows whose IdSection column refers to this
     * section.
     */
    @ForeignCollectionField
    private Collection<MarcomFile> mFiles;
    @DatabaseField(columnName = POSITION_COLUMN, canBeNull = true)
    private Integer mPosition;

    public MarcomSection() {
    }

    /**
     * Starts with an empty list, so getFiles has something to copy for a section that has not been
     * stored yet.
     */
    public MarcomSection(String name, String path) {
        mName = name;
        mPath = path;
        mFiles = new ArrayList<>();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public String getPath() {
        return super.getPath();
    }

    /**
     * Copies into a new list, so changes the caller makes do not reach mFiles. An instance with no
     * collection, made by the no-argument constructor and never loaded, yields an empty list.
     */
    public List<MarcomFile> getFiles() {
        if (mFiles != null){
            return new ArrayList<>(mFiles);
        }else{
            return new ArrayList<>();
        }

    }

    /**
     * A file's link lives in its own IdSection column, so each file also needs setSection to
     * belong to this section in the database.
     */
    public void setFiles(List<MarcomFile> marcomFiles) {
        this.mFiles = marcomFiles;
    }

    @Override
    public MarcomTab getTab() {
        return mTab;
    }

    public void setTab(MarcomTab parent) {
        this.mTab = parent;
    }


    /**
     * The nullable position column: null for a section stored without a position.
     */
    public Integer getPosition() {
        return mPosition;
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
    }
}
