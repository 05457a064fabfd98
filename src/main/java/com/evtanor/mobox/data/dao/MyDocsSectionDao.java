/*
 * Section DAO that adds a default MyDocs section and the full list of MyDocs sections.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

import java.util.List;

public interface MyDocsSectionDao extends BaseDao<MyDocsSection> {
  MyDocsSection getDefaultSection();
  List<MyDocsSection> getMyDocsSections();
}
