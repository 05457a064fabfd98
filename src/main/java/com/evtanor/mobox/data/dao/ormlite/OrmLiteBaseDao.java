/*
 * Generic DAO base that takes the app's ORMLite DatabaseHelper and, from it, a Dao for the entity
 * type the subclass names through getObjectType. Each operation catches SQLException, logs it and
 * returns a fallback: false, null, an empty list or zero. Callers therefore cannot tell a failed
 * query from an empty or missing result except through the log.
 */
package com.evtanor.mobox.data.dao.ormlite;

import android.util.Log;

import com.evtanor.mobox.App;
import com.evtanor.mobox.data.dao.BaseDao;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseDao on an ORMLite Dao of the subclass's object type, keyed by the entity's path.
 */
public abstract class OrmLiteBaseDao<T> implements BaseDao<T> {

    private static final String TAG = "OrmLiteBaseDao";

    protected DatabaseHelper mDatabaseHelper;
    protected Dao<T, String> mOrmLiteDao;

    @SuppressWarnings("unchecked")
    public OrmLiteBaseDao() {
        // OpenHelperManager returns a helper shared across the app and counts each getHelper call
        // as one more usage.
        mDatabaseHelper = OpenHelperManager.getHelper(App.getInstance(), DatabaseHelper.class);
        try {
            // getObjectType runs inside the base constructor, before the subclass's own fields are
            // set, so its result must not depend on them.
            mOrmLiteDao = mDatabaseHelper.getDao(getObjectType());
        } catch (SQLException e) {
            // A Dao that cannot be built makes construction fail outright instead of leaving
            // mOrmLiteDao null.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean createOrUpdate(T o) {
        try {
            // Inserts when no row has the object's id and updates otherwise; the status ORMLite
            // returns is dropped, so any success gives true.
            mOrmLiteDao.createOrUpdate(o);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "createOrUpdate", e);
            return false;
        }
    }

    @Override
    public boolean delete(T o) {
        try {
            // True only when at least one row was removed; deleting an object that is not in the
            // table gives false without an error.
            return mOrmLiteDao.delete(o) > 0;
        } catch (SQLException e) {
            Log.e(TAG, "delete", e);
            return false;
        }
    }

    @Override
    public T getById(String id) {
        try {
            // Null means either that no row has this id or that the query failed.
            return mOrmLiteDao.queryForId(id);
        } catch (SQLException e) {
            Log.e(TAG, "getById", e);
            return null;
        }
    }

    @Override
    public List<T> getAll() {
        try {
            return mOrmLiteDao.queryForAll();
        } catch (SQLException e) {
            Log.e(TAG, "getAll", e);
            return new ArrayList<>();
        }
    }

    @Override
    public boolean createOrUpdateList(List<T> list) {
        boolean result = true;
        for (T o : list) {
            // Every item is tried even after one fails; &= keeps false once any fails, and an
            // empty list gives true.
            result &= createOrUpdate(o);
        }
        return result;
    }

    @Override
    public boolean deleteList(List<T> list) {
        try {
            // One delete for the whole list; any removed row gives true, so a delete that removed
            // only some rows still reports true.
            return mOrmLiteDao.delete(list) > 0;
        } catch (SQLException e) {
            Log.e(TAG, "deleteList", e);
            return false;
        }
    }

    @Override
    public boolean deleteAll() {
        try {
            // A delete builder with no where clause removes every row; the removed count is
            // ignored, so an already empty table also gives true.
            mOrmLiteDao.deleteBuilder().delete();
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "deleteAll", e);
            return false;
        }
    }

    @Override
    public long getCount() {
        try {
            return mOrmLiteDao.countOf();
        } catch (SQLException e) {
            Log.e(TAG, "getCount", e);
            return 0;
        }
    }
}
