/*
 * ORMLite entity for a named, hideable group of MyDocsFile rows, whose files come back as a
 * foreign collection of the rows whose IdSection refers to this section; getTab always returns
 * null.
 */
package com.evtanor.mobox.data.model.my_docs;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.Section;
import com.evtanor.mobox.data.model.Tab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Entidade para as seções do My Docs.
 */
@DatabaseTable(tableName = "MyDocsSection")
public class MyDocsSection extends BaseEntity implements Section {

    public static final String IS_HIDDEN_COLUMN = "IsHidden";

    //region Fields
    @DatabaseField(canBeNull = false, columnName = IS_HIDDEN_COLUMN)
    private boolean mIsHidden;
    @ForeignCollectionField
    private Collection<MyDocsFile> mFiles;
    //endregion

    public MyDocsSection() {
    }

    public MyDocsSection(String name) {
        mName = name;
        // The path is the creation time in milliseconds as text, so two sections made in the same
        // millisecond share a path.
        mPath = String.valueOf(System.currentTimeMillis());
        mFiles = new ArrayList<>();
    }


    /**
     * Returns a copy, so callers can change the list without touching the stored collection;
     * before files are loaded or set, the result is an empty list.
     */
    public List<MyDocsFile> getFiles() {
        if (mFiles != null)
            return new ArrayList<>(mFiles);
        else
            return new ArrayList<>();
    }

    @Override
    public Tab getTab() {
        return null;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setFiles(List<MyDocsFile> mFiles) {
        this.mFiles = mFiles;
    }

    @Override
    public boolean isHidden() {
        return mIsHidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }
}
