/*
 * Module DAO with role-filtered queries: all modules for the given roles, Marcom modules for roles
 * and market, and one category's modules for roles and market.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;

import java.util.List;

public interface ModuleDao extends BaseDao<Module>{

  List<Module> getModules(List<String> activeRoles);

  List<Module> getAuthorizedMarcomModules(List<String> activeRoles, String selectedMarket);

  List<Module> getAuthorizedModules(Category category,List<String> activeRoles, String selectedMarket);
}
