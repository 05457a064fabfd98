/*
 * OrmLite open helper for the local database "mobox.db" at schema version 5. On first open,
 * onCreate builds the six entity tables. On a version rise, onUpgrade runs the same creation
 * again, so it only adds tables that do not exist yet. The static getters hand out DAO objects:
 * the Marcom, MyDocs and notification DAOs are OrmLite-backed, while the module and category DAOs
 * come from the config_file implementations, not from these tables.
 */
package com.evtanor.mobox.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evtanor.mobox.data.dao.CategoryDao;
import com.evtanor.mobox.data.dao.MarcomFileDao;
import com.evtanor.mobox.data.dao.MarcomSectionDao;
import com.evtanor.mobox.data.dao.MarcomTabDao;
import com.evtanor.mobox.data.dao.ModuleDao;
import com.evtanor.mobox.data.dao.MyDocsFileDao;
import com.evtanor.mobox.data.dao.MyDocsSectionDao;
import com.evtanor.mobox.data.dao.NewFileNotificationDao;
import com.evtanor.mobox.data.dao.config_file.ConfigFileCategoryDao;
import com.evtanor.mobox.data.dao.config_file.ConfigFileModuleDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteMarcomFileDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteMarcomSectionDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteMarcomTabDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteMyDocsFileDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteMyDocsSectionDao;
import com.evtanor.mobox.data.dao.ormlite.OrmLiteNewFileNotificationDao;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private final static String DATABASE_NAME = "mobox.db";
    /**
     * Raising this number makes Android call onUpgrade on the next open of an existing database
     * file.
     */
    private final static int DATABASE_VERSION = 5;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists lets this run again from onUpgrade without failing on tables
            // that are already there. Those tables keep their current columns and rows untouched.
            TableUtils.createTableIfNotExists(connectionSource, MarcomTab.class);
            TableUtils.createTableIfNotExists(connectionSource, MarcomSection.class);
            TableUtils.createTableIfNotExists(connectionSource, MarcomFile.class);
            TableUtils.createTableIfNotExists(connectionSource, MyDocsSection.class);
            TableUtils.createTableIfNotExists(connectionSource, MyDocsFile.class);
            TableUtils.createTableIfNotExists(connectionSource, NewFileNotification.class);
        } catch (SQLException e) {
            // A failed create ends the open (its transaction is rolled back), so the app never
            // runs on a part of the schema; the next open tries again.
            Log.e("DatabaseHelper", "Cannot create the tables", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Reuses the creation path, so an upgrade only adds tables that are missing at oldVersion.
        // No existing table is altered or dropped, whatever oldVersion and newVersion are.
        onCreate(db, connectionSource);
    }


    /**
     * Each getter builds a new DAO object on every call; none is cached or shared by this class.
     */
    public static MarcomTabDao getMarcomTabDao() { return new OrmLiteMarcomTabDao(); }
    public static MarcomSectionDao getMarcomSectionDao() { return new OrmLiteMarcomSectionDao(); }
    public static MarcomFileDao getMarcomFileDao() { return new OrmLiteMarcomFileDao(); }

    /**
     * Module and category data come from the config_file DAO classes, not from any table created
     * in onCreate.
     */
    public static ModuleDao getModuleDao(){return new ConfigFileModuleDao();}
    public static CategoryDao getCategoryDao(){return new ConfigFileCategoryDao();}

    public static MyDocsSectionDao getMyDocsSectionDao() {return new OrmLiteMyDocsSectionDao();}
    public static MyDocsFileDao getMyDocsFileDao() {return new OrmLiteMyDocsFileDao();}

    public static NewFileNotificationDao getNewFileNotificationsDao() {return new OrmLiteNewFileNotificationDao(); }
}
