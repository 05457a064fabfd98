/*
 * Binds MyDocsFile to the inherited ORMLite DAO operations and adds no queries of its own.
 */
package com.evtanor.mobox.data.dao.ormlite;

import com.evtanor.mobox.data.dao.MyDocsFileDao;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;

public class OrmLiteMyDocsFileDao extends OrmLiteBaseDao<MyDocsFile> implements MyDocsFileDao {

    @Override
    public Class getObjectType() {
        return MyDocsFile.class;
    }

}
