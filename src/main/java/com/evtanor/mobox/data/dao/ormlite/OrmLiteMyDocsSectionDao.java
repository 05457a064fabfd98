/*
 * Reads MyDocsSection rows sorted by name, and supplies a default section with an empty name,
 * creating and storing it the first time it is asked for.
 */
package com.evtanor.mobox.data.dao.ormlite;

import android.util.Log;

import com.evtanor.mobox.data.dao.MyDocsSectionDao;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteMyDocsSectionDao extends OrmLiteBaseDao<MyDocsSection> implements MyDocsSectionDao {

    @Override
    public Class getObjectType() {
        return MyDocsSection.class;
    }

    @Override
    public List<MyDocsSection> getMyDocsSections() {
        try {
            // The true flag sorts ascending by Name, so the empty-named default section, if
            // present, comes first.
            return mOrmLiteDao.queryBuilder().orderBy("Name", true).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public MyDocsSection getDefaultSection() {
        MyDocsSection result = null;
        try {
            result = mOrmLiteDao.queryBuilder().where().eq("Name", "").queryForFirst();
            // When no empty-named row exists yet, one is built and saved, so later calls find it
            // instead of creating a duplicate.
            if (result == null) {
                result = new MyDocsSection("");
                mOrmLiteDao.createOrUpdate(result).isCreated();
            }
        } catch (SQLException e) {
            Log.getStackTraceString(e);
            // Any SQL failure, including during the create, returns null rather than a partly
            // saved section.
            return null;
        }
        return result;
    }

}
