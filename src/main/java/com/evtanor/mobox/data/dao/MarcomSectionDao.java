/*
 * Section DAO that adds a lookup of the sections belonging to one tab.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.util.List;

public interface MarcomSectionDao extends BaseDao<MarcomSection> {

  List<MarcomSection> getListOfSectionsForTab(MarcomTab marcomTab);
}
