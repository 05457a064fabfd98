/*
 * Tab DAO that adds a lookup of tabs by module title.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.util.List;

public interface MarcomTabDao extends BaseDao<MarcomTab> {
  List<MarcomTab> getListMarcomTab(String moduleTitle);
}
