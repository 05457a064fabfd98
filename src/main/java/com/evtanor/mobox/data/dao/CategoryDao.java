/*
 * Category DAO that adds a lookup of the categories visible to the given active roles and selected
 * market.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.module.Category;

import java.util.List;

public interface CategoryDao extends BaseDao<Category> {

  List<Category> getAuthorizedCategories(List<String> activeRoles, String selectedMarket);
}
