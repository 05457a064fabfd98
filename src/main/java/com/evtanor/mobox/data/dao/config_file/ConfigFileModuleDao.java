/*
 * Serves modules read-only from the categories in the app settings, and getAll flattens every
 * category's module list in category order. Lookups filter that flattened list, or one category's
 * list, with Guava predicates on title, roles, market and template. The write and delete methods
 * do nothing and return false.
 */
package com.evtanor.mobox.data.dao.config_file;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.dao.ModuleDao;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConfigFileModuleDao implements ModuleDao {

  @Override
  public Module getById(String moduleName) {
    // A null moduleName throws a NullPointerException here, before any filtering.
    String filteredName = moduleName.toLowerCase();

    Predicate<Module> filterPredicate = new Predicate<Module>() {
      @Override
      public boolean apply(Module module) {
        // Case-insensitive title match: the first module in category order wins, and null is
        // returned when none matches.
        return module.getTitle().equalsIgnoreCase(filteredName);
      }
    };
    Collection<Module> filtered = Collections2.filter(getAll(), filterPredicate);
    return filtered.isEmpty() ? null : filtered.iterator().next();
  }

  @Override
  public List<Module> getAll() {
    // Built fresh on every call, so a module listed under two categories appears twice and
    // getCount counts it twice.
    List<Module> listOfAllModules = new ArrayList<>();
    for (Category category : AppSettingsManager.getInstance().getAppSettings().getCategories()) {
      listOfAllModules.addAll(category.getModules());
    }
    return listOfAllModules;
  }

  @Override
  public List<Module> getModules(List<String> roles) {
    List<Module> listOfAllModules = new ArrayList<>();

    Predicate<Module> filterPredicate = new Predicate<Module>() {
      public boolean apply(Module module) {
        // Unlike the authorized queries, this excludes a module with no roles and does not check
        // markets; roles [A] keeps a module with [A, B] and drops one with [].
        return !(Collections.disjoint(roles, module.getRoles()));
      }
    };

    for (Category category : AppSettingsManager.getInstance().getAppSettings().getCategories()) {
      Collection<Module> filtered = Collections2.filter(category.getModules(), filterPredicate);

      // Results keep category order; the check only skips adding an empty view.
      if (!filtered.isEmpty()) {
        listOfAllModules.addAll(filtered);
      }
    }
    return listOfAllModules;
  }

  @Override
  public List<Module> getAuthorizedModules(Category category, final List<String> activeRoles, final String selectedMarket) {
    List<Module> listOfAllModules = new ArrayList<>();
    Predicate<Module> filterPredicate = new Predicate<Module>() {
      public boolean apply(Module module) {
        // Same role-and-market rule as ConfigFileCategoryDao.getAuthorizedCategories, applied to
        // the given category only; a null category throws when its modules are read.
        return ((!Collections.disjoint(activeRoles, module.getRoles())) || module.getRoles().isEmpty()) && (selectedMarket == null || module.getMarkets().isEmpty() || module.getMarkets().contains(selectedMarket));
      }
    };

      Collection<Module> filtered = Collections2.filter(category.getModules(), filterPredicate);

      if (!filtered.isEmpty()) {
        listOfAllModules.addAll(filtered);
      }

    return listOfAllModules;
  }

  @Override
  public long getCount() {
    return getAll().size();
  }

  @Override
  public Class getObjectType() {
    return Module.class;
  }

  @Override
  public List<Module> getAuthorizedMarcomModules(final List<String> activeRoles, final String selectedMarket) {
    List<Module> authorizedSpecialMarcomModules = new ArrayList<>();
    Predicate<Module> filterPredicate = new Predicate<Module>() {
      @Override
      public boolean apply(Module module) {
        // The template must equal "Marcom" exactly, case included, and a module with a null
        // template throws; the search spans getAll, so a module under two categories is returned
        // twice.
        return (module.getTemplate().equals("Marcom")) && ((!Collections.disjoint(activeRoles, module.getRoles())) || module.getRoles()
            .isEmpty()) && (selectedMarket == null || module.getMarkets()
            .isEmpty() || module.getMarkets()
                                .contains(selectedMarket));
      }
    };

    Collection<Module> filtered = Collections2.filter(this.getAll(), filterPredicate);

    if (!filtered.isEmpty()) {
      // Copies the lazy filtered view into a plain list, so the result no longer tracks the
      // settings.
      authorizedSpecialMarcomModules.addAll(filtered);
    }
    return authorizedSpecialMarcomModules;
  }

  /**
   * Writes and deletes have no effect on the settings source and always return false.
   */
  @Override
  public boolean createOrUpdate(Module o) {
    //this method is no time needed
    return false;
  }

  @Override
  public boolean createOrUpdateList(List<Module> list) {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean delete(Module o) {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean deleteAll() {
    // this method is no time needed
    return false;
  }

  @Override
  public boolean deleteList(List<Module> list) {
    // this method is no time needed
    return false;
  }
}
