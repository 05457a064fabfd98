/*
 * Generic persistence contract for one entity type: single and bulk create-or-update and delete,
 * lookup by string id, listing and counting.
 */
package com.evtanor.mobox.data.dao;

import java.util.List;

public interface BaseDao<T> {

  Class getObjectType();

  boolean createOrUpdate(T o);

  boolean delete(T o);

  T getById(String id);

  List<T> getAll();

  boolean createOrUpdateList(List<T> list);

  boolean deleteList(List<T> list);

  boolean deleteAll();

  long getCount();
}
