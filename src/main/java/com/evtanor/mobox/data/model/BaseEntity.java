/*
 * Abstract OrmLite entity whose Path column is the primary key and whose Name column is required.
 * Equality and hashing depend only on the path, so separately loaded objects for the same row
 * compare equal.
 */
package com.evtanor.mobox.data.model;

import com.j256.ormlite.field.DatabaseField;

public abstract class BaseEntity implements BaseItem {

    public static final String NAME_COLUMN = "Name";
    public static final String PATH_COLUMN = "Path";

    @DatabaseField(columnName = PATH_COLUMN, canBeNull = false, id = true)
    protected String mPath;

    @DatabaseField(columnName = NAME_COLUMN, canBeNull = false)
    protected String mName;

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two BaseEntity subclasses with the same path count as equal, even when their
        // concrete types differ.
        if (obj instanceof BaseEntity) {
            return ((BaseEntity) obj).getPath().equals(this.getPath());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the path that equals compares.
        return mPath != null ? mPath.hashCode() : 0;
    }
}
