/*
 * Stores one file of a Marcom section as a row of the MarcomFile ORMLite table, with its key,
 * extension, size, modification date, ETag, bucket and position. The row points to its
 * MarcomSection through the IdSection column, and that is how the section's file collection finds
 * it. Name and path live in BaseEntity. The hidden and remote-image flags of FileItem are not
 * stored: both getters return false and both setters do nothing.
 */
package com.evtanor.mobox.data.model.marcom;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.FileItem;

import java.util.Date;

@DatabaseTable(tableName = "MarcomFile")
public class MarcomFile extends BaseEntity implements FileItem {

    public static final String KEY_COLUMN = "Key";
    public static final String EXTENSION_COLUMN = "Extension";
    public static final String SIZE_COLUMN = "Size";
    public static final String LAST_MODIFIED_COLUMN = "LastModified";
    public static final String ETAG_COLUMN = "ETag";
    public static final String BUCKET_NAME_COLUMN = "BucketName";
    public static final String SECTION_COLUMN = "IdSection";
    public static final String POSITION_COLUMN = "Position";

    /**
     * Key, extension, size, last modified, ETag and bucket name are declared canBeNull = false, so
     * ORMLite creates these columns as NOT NULL and a row with any of them unset cannot be stored.
     */
    @DatabaseField(columnName = KEY_COLUMN, canBeNull = false)
    private String mKey;
    @DatabaseField(columnName = EXTENSION_COLUMN, canBeNull = false)
    private String mExtension;
    @DatabaseField(columnName = SIZE_COLUMN, canBeNull = false)
    private Long mSize;
    @DatabaseField(columnName = LAST_MODIFIED_COLUMN, canBeNull = false)
    private Date mLastModified;
    @DatabaseField(columnName = ETAG_COLUMN, canBeNull = false)
    private String mETag;
    @DatabaseField(columnName = BUCKET_NAME_COLUMN, canBeNull = false)
    private String mBucketName;
    /**
     * With foreignAutoRefresh, each file read from the table also loads its section, and that
     * section in turn loads its tab.
     */
    @DatabaseField(columnName = SECTION_COLUMN, foreign = true, foreignAutoRefresh = true)
    private MarcomSection mSection;
    @DatabaseField(columnName = POSITION_COLUMN)
    private Integer mPosition;

    /**
     * ORMLite uses this no-argument constructor to build instances from rows.
     */
    public MarcomFile(){
    }

    /**
     * Sets only name and path, so the not-null columns must still be filled through the setters
     * before the file is stored.
     */
    public MarcomFile(String name, String path) {
        mName = name;
        mPath = path;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    /**
     * Does nothing on purpose, because hidden state is not kept and isHidden stays false.
     */
    @Override
    public void setHidden(boolean hidden) {

    }

    public void setKey(String key) {
        this.mKey = key;
    }

    @Override
    public String getExtension() {
        return mExtension;
    }

    public void setExtension(String extension) {
        this.mExtension = extension;
    }

    public Long getSize() {
        return mSize;
    }

    public void setSize(Long size) {
        this.mSize = size;
    }

    @Override
    public Date getLastModified() {
        return mLastModified;
    }

    public void setLastModified(Date lastModified) {
        this.mLastModified = lastModified;
    }

    public void setETag(String eTag) {
        this.mETag = eTag;
    }

    public void setBucketName(String bucketName) {
        this.mBucketName = bucketName;
    }

    @Override
    public MarcomSection getSection() {
        return mSection;
    }

    public void setSection(MarcomSection section) {
        this.mSection = section;
    }

    public void setPosition(Integer position) {this.mPosition = position;}

    @Override
    public void setIsRemoteImage(boolean isRemoteImage){}

    @Override
    public Boolean isRemoteImage(){
        return false;
    }
}
