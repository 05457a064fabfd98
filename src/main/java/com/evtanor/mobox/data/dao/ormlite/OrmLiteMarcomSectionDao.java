/*
 * Lists MarcomSection rows belonging to one tab by matching the section's IdTab column against the
 * tab's path; any SQL failure yields an empty list.
 */
package com.evtanor.mobox.data.dao.ormlite;

import com.evtanor.mobox.data.dao.MarcomSectionDao;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteMarcomSectionDao extends OrmLiteBaseDao<MarcomSection> implements MarcomSectionDao {

    @Override
    public Class getObjectType() {
        return MarcomSection.class;
    }

    @Override
    public List<MarcomSection> getListOfSectionsForTab(MarcomTab tab) {
        try {
            // A tab is identified here by its path string, so sections stored under another key
            // for the same tab would not match.
            return mOrmLiteDao.queryBuilder().where().eq("IdTab",
                    tab.getPath()).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

}
