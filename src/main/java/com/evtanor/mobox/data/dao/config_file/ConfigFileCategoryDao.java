/*
 * Serves categories read-only from the app settings held by AppSettingsManager, and every query
 * re-reads that list. getById matches on title, and getAuthorizedCategories keeps a category when
 * at least one of its modules passes the role and market test. The write and delete methods do
 * nothing and return false.
 */
package com.evtanor.mobox.data.dao.config_file;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.dao.CategoryDao;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConfigFileCategoryDao implements CategoryDao {

  @Override
  public Category getById(final String id) {
    Predicate<Category> filterPredicate = new Predicate<Category>() {
      public boolean apply(Category category) {

        // Exact, case-sensitive title match: the first match in settings order wins, and null is
        // returned when none matches.
        return category.getTitle().equals(id);
      }
    };
    Collection<Category> filtered = Collections2.filter(getAll(), filterPredicate);
    return filtered.isEmpty() ? null : filtered.iterator().next();
  }

  @Override
  public List<Category> getAll() {
    return AppSettingsManager.getInstance().getAppSettings().getCategories();
  }

  @Override
  public List<Category> getAuthorizedCategories(final List<String> activeRoles, final String selectedMarket) {
    List<Category> authorizedCategories = new ArrayList<>();
    Predicate<Module> filterPredicate = new Predicate<Module>() {
      @Override
      public boolean apply(Module module) {
        // A module passes when it shares a role with activeRoles or lists no roles, and also when
        // no market is selected, it lists no markets, or it lists the selected one. Example with
        // roles [A] and market M: roles [B] fails, roles [] with markets [N] fails, and roles []
        // with markets [M] passes.
        return ((!Collections.disjoint(activeRoles, module.getRoles())) || module.getRoles()
            .isEmpty()) && (selectedMarket == null || module.getMarkets()
            .isEmpty() || module.getMarkets()
                                .contains(selectedMarket));
      }
    };

    for (Category category : AppSettingsManager.getInstance().getAppSettings().getCategories()) {
      Collection<Module> filtered = Collections2.filter(category.getModules(), filterPredicate);

      // Guava's filtered view is lazy, so isEmpty stops at the first passing module; the whole
      // category is added, not just its passing modules.
      if (!filtered.isEmpty()) {
        authorizedCategories.add(category);
      }
    }

    return authorizedCategories;
  }

  @Override
  public long getCount() {
    return this.getAll().size();
  }

  @Override
  public Class getObjectType() {
    return Category.class;
  }

  /**
   * Writes and deletes have no effect on the settings source, and false reports that nothing
   * changed.
   */
  @Override
  public boolean createOrUpdate(Category category) {
    //this method is no time needed
    return false;
  }

  @Override
  public boolean createOrUpdateList(List<Category> list) {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean delete(Category category) {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean deleteAll() {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean deleteList(List<Category> list) {
    // this method is no time needed
    return false;
  }
}
