/*
 * Maps one row of the MyDocsFile table through ORMLite annotations: a document's extension, unique
 * key, size, optional position, hidden flag and a foreign link to its MyDocsSection. Name and path
 * sit in inherited fields that the setters here write. Several FileItem methods return fixed
 * values, so every instance reports no remote image and no last-modified date.
 */
package com.evtanor.mobox.data.model.my_docs;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.FileItem;

import java.util.Date;

@DatabaseTable(tableName = "MyDocsFile")
public class MyDocsFile extends BaseEntity implements FileItem {

    /**
     * Column names are public so query code can use the same strings that the annotations below
     * map to.
     */
    public static final String EXTENSION_COLUMN = "Extension";
    public static final String KEY_COLUMN = "Key";
    public static final String SIZE_COLUMN = "Size";
    public static final String POSITION_COLUMN = "Position";
    public static final String SECTION_COLUMN = "IdSection";
    public static final String IS_HIDDEN_COLUMN = "IsHidden";

    //region Fields
    @DatabaseField(canBeNull = false, columnName = EXTENSION_COLUMN)
    private String mExtension;

    /**
     * With unique set, ORMLite gives the key column a unique constraint when it creates the table,
     * so a second row with an existing key fails to insert.
     */
    @DatabaseField(canBeNull = false, columnName = KEY_COLUMN, unique = true)
    private String mKey;

    @DatabaseField(canBeNull = false, columnName = SIZE_COLUMN)
    private Long mSize;

    @DatabaseField(columnName = POSITION_COLUMN)
    private Integer mPosition;

    /**
     * Only the section's id is stored, in the IdSection column; foreignAutoRefresh makes ORMLite
     * load the rest of the section whenever a file is read.
     */
    @DatabaseField(columnName = SECTION_COLUMN, foreign = true, foreignAutoRefresh = true)
    private MyDocsSection mSection;

    @DatabaseField(canBeNull = false, columnName = IS_HIDDEN_COLUMN)
    private boolean mIsHidden;
    //endregion

    //region FileItem implementation
    @Override
    public String getExtension() {
        return mExtension;
    }
    //endregion

    //region Setters


    public void setName(String mName) {
        this.mName = mName;
    }

    public void setExtension(String mExtension) {
        this.mExtension = mExtension;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public void setSection(MyDocsSection mSection) {
        this.mSection = mSection;
    }

    @Override
    public MyDocsSection getSection() {
        return mSection;
    }

    @Override
    public Boolean isRemoteImage() {
        return false;
    }

    /**
     * Ignores its argument, so isRemoteImage keeps returning false.
     */
    @Override
    public void setIsRemoteImage(boolean isImage) {


    }

    public void setSize(Long mSize) {
        this.mSize = mSize;
    }

    //endregion

    public Integer getPosition() {
        // A null position, as on a row saved without one, reads as 0.
        return mPosition == null ? 0 : mPosition;
    }

    public void setPosition(Integer mPosition) {
        this.mPosition = mPosition;
    }

    public Long getSize() {
        return mSize;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    @Override
    public boolean isHidden() {
        return mIsHidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }

    @Override
    public Date getLastModified() {
        return null;
    }
}
