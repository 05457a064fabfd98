/*
 * Lists MarcomTab rows whose Module column equals a given string, returning an empty list if the
 * query fails.
 */
package com.evtanor.mobox.data.dao.ormlite;

import com.evtanor.mobox.data.dao.MarcomTabDao;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteMarcomTabDao extends OrmLiteBaseDao<MarcomTab> implements MarcomTabDao {

    @Override
    public Class getObjectType() {
        return MarcomTab.class;
    }

    @Override
    public List<MarcomTab> getListMarcomTab(String module) {
        try {
            // The caller passes the raw module value; the file DAO filters on this same Module
            // column using the module's folder.
            return mOrmLiteDao.queryBuilder().where().eq("Module",
                    module).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

}
