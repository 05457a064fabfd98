/*
 * Reads MarcomFile rows through ORMLite. Files are found either by their section column, or by
 * joining files to sections and sections to tabs, then filtering the tab table by the module's
 * folder or by the tab's path. The helper and the per-type DAO used here are inherited from the
 * base DAO. Each query catches SQLException itself, so callers get an empty list, or -1 for the
 * count, instead of an exception.
 */
package com.evtanor.mobox.data.dao.ormlite;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evtanor.mobox.data.dao.MarcomFileDao;
import com.evtanor.mobox.data.model.Tab;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.data.model.module.Module;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteMarcomFileDao extends OrmLiteBaseDao<MarcomFile> implements MarcomFileDao {

    @Override
    public Class getObjectType() {
        return MarcomFile.class;
    }

    @Override
    public List<MarcomFile> getAllInModule(Module module) {
        List<MarcomFile> result = null;
        try {
            Dao<MarcomTab, Integer> tabOrmLiteDao = mDatabaseHelper.getDao(MarcomTab.class);
            Dao<MarcomFile, Integer> marcomFileOrmLiteDao = mDatabaseHelper.getDao(MarcomFile.class);

            QueryBuilder<MarcomSection, ?> sectionQueryBuilder = mDatabaseHelper.getDao(MarcomSection.class).queryBuilder();
            QueryBuilder<MarcomTab, Integer> tabQB = tabOrmLiteDao.queryBuilder();
            QueryBuilder<MarcomFile, Integer> fileQB = marcomFileOrmLiteDao.queryBuilder();
            tabQB.where().eq("Module", module.getAmazonFolder());
            // The where clause sits only on the tab builder. Nesting it as file join (section join
            // tab) keeps just the files whose section belongs to a tab whose Module column equals
            // the module's folder.
            result = fileQB.join(sectionQueryBuilder.join(tabQB)).query();
        } catch (SQLException e) {
            Log.e("OrmLiteMarcomFileDao", Log.getStackTraceString(e));
            // A failed query gives an empty list, so callers can iterate without a null check.
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public long getCountInModule(Module module) {
        // -1 survives only when the query throws, which lets callers tell a failure apart from a
        // real count of zero.
        long result = -1;
        try {
            Dao<MarcomTab, Integer> tabOrmLiteDao = mDatabaseHelper.getDao(MarcomTab.class);
            Dao<MarcomFile, Integer> marcomFileOrmLiteDao = mDatabaseHelper.getDao(MarcomFile.class);

            QueryBuilder<MarcomSection, ?> sectionQueryBuilder = mDatabaseHelper.getDao(MarcomSection.class).queryBuilder();
            QueryBuilder<MarcomTab, Integer> tabQB = tabOrmLiteDao.queryBuilder();
            QueryBuilder<MarcomFile, Integer> fileQB = marcomFileOrmLiteDao.queryBuilder();
            tabQB.where().eq("Module", module.getAmazonFolder());
            // This is the same three-table join as getAllInModule, but countOf returns the number
            // of matching rows instead of loading them.
            result = fileQB.join(sectionQueryBuilder.join(tabQB)).countOf();
        } catch (SQLException e) {
            Log.getStackTraceString(e);
        }
        return result;
    }

    @Override
    public List<MarcomFile> getListOfFilesInSection(MarcomSection section) {
        try {
            // The IdSection column is compared with the section's path, not with a numeric id.
            return mOrmLiteDao.queryBuilder().where().eq("IdSection",
                    section.getPath()).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<MarcomFile> getAllFilesInTab(Tab tab) {
        try {
            Dao<MarcomTab, Integer> tabOrmLiteDao = mDatabaseHelper.getDao(MarcomTab.class);
            Dao<MarcomFile, Integer> marcomFileOrmLiteDao = mDatabaseHelper.getDao(MarcomFile.class);

            QueryBuilder<MarcomSection, ?> sectionQueryBuilder = mDatabaseHelper.getDao(MarcomSection.class).queryBuilder();
            QueryBuilder<MarcomTab, Integer> tabQB = tabOrmLiteDao.queryBuilder();
            QueryBuilder<MarcomFile, Integer> fileQB = marcomFileOrmLiteDao.queryBuilder();
            // This is the same join as getAllInModule, but the tab is chosen by its Path column
            // rather than by module, so it returns every file in every section of that one tab.
            tabQB.where().eq("Path", tab.getPath());
            return fileQB.join(sectionQueryBuilder.join(tabQB)).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

}
