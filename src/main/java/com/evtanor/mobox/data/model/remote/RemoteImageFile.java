/*
 * Describes a file held in remote storage by bucket name, key, ETag, size, extension and
 * last-modified date, usable wherever a FileItem is expected. It carries no ORMLite annotations,
 * has no section and always reports itself as not hidden.
 */
package com.evtanor.mobox.data.model.remote;

import com.evtanor.mobox.data.model.BaseEntity;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.Section;

import java.util.Date;

public class RemoteImageFile extends BaseEntity implements FileItem {

    //region Fields

    private String mKey;
    private Long mSize;
    private String mExtension;
    private Date mLastModified;
    private String mBucketName;
    private String mETag;
    /**
     * Boxed, so isRemoteImage returns null until setIsRemoteImage runs; unboxing that result into
     * a boolean would then throw NullPointerException.
     */
    private Boolean isImage;
    //endregion

    //region FileItem implementation
    @Override
    public String getExtension() {
        return mExtension;
    }

    @Override
    public Date getLastModified() {
        return mLastModified;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public Section getSection() {
        // Always null; callers must handle a file without a section.
        return null;
    }

    @Override
    public Boolean isRemoteImage() {
        return isImage;
    }

    @Override
    public void setIsRemoteImage(boolean isImage) {
        this.isImage = isImage;
    }
//endregion

    //region Constructor
    public RemoteImageFile() {
    }

    /**
     * Sets only the inherited name and path; every other field stays null until its setter runs.
     */
    public RemoteImageFile(String name, String path) {
        mName = name;
        mPath = path;
    }
    //endregion

    //region Setters
    public void setSize(Long mSize) {
        this.mSize = mSize;
    }

    public void setLastModified(Date mLastModified) {
        this.mLastModified = mLastModified;
    }

    public void setETag(String mETag) {
        this.mETag = mETag;
    }

    public void setBucketName(String mBucketName) {
        this.mBucketName = mBucketName;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public void setExtension(String mExtension) {
        this.mExtension = mExtension;
    }


    //endregion

    //region Getters

    private Long getSize() {
        return mSize;
    }
//endregion

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }
}
