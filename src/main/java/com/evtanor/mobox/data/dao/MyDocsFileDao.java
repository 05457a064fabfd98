/*
 * File DAO for MyDocs files, adding nothing to the generic contract.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.my_docs.MyDocsFile;

public interface MyDocsFileDao extends BaseDao<MyDocsFile> {
}
