/*
 * Loads the categories the current user may see, using the roles and selected market read from
 * SecurityManager, and pushes them to the attached ServicesMvpView. It also works out which of the
 * user's roles the modules in those categories actually use, for reporting. Subscribed bus events
 * either rebuild the list or are passed to the view as refresh or click calls.
 */
package com.evtanor.mobox.ui.services;

import android.util.Log;

import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.event.download.ConfigurationChangedEvent;
import com.evtanor.mobox.data.event.download.ImagesDownloadFinishedEvent;
import com.evtanor.mobox.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.mobox.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.mobox.data.event.services.ModuleClickEvent;
import com.evtanor.mobox.data.event.services.RefreshLargeTilesEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class ServicesPresenter extends BasePresenter<ServicesMvpView> {

    private static final String TAG = ServicesPresenter.class.getSimpleName();
    
    public void loadServices() {
        checkViewAttached();

        // Roles and market are read fresh on each call, and getReportRoles repeats the same query,
        // so both follow the current user.
        List<String> roles = new ArrayList<>();
        roles.addAll(SecurityManager.getInstance().getUserRoles());

        String selectedMarket = SecurityManager.getInstance().getSelectedMarket();

        getMvpView().showServices(DatabaseHelper.getCategoryDao().getAuthorizedCategories(roles, selectedMarket));
    }

    public List<String> getReportRoles() {
        List<String> result = new ArrayList<>();
        // The set removes duplicates when several modules share a role.
        Set<String> resultSet = new HashSet<>();

        List<String> roles = new ArrayList<>();
        roles.addAll(SecurityManager.getInstance().getUserRoles());

        String selectedMarket = SecurityManager.getInstance().getSelectedMarket();

        List<Category> categories = DatabaseHelper.getCategoryDao().getAuthorizedCategories(roles, selectedMarket);
        for (Category cat : categories) {
            for (Module mod : cat.getModules()) {
                resultSet.addAll(mod.getRoles());
            }
        }
        result.addAll(resultSet);

        // Keeps only the roles the user holds. Example: user roles [A, B] and module roles {A} and
        // {A, C} give the set {A, C}, and this loop leaves [A]. The order follows the HashSet, not
        // the user's list.
        Iterator<String> iter = result.iterator();
        while (iter.hasNext()) {
            if (!roles.contains(iter.next())) {
                iter.remove();
            }
        }

        return result;
    }

    /**
     * None of these handlers sets a thread mode, so EventBus runs each one on the thread that
     * posted the event.
     */
    @Subscribe
    public void onEvent(NoNetworkConnectionEvent event) {
        Log.d(TAG, "Received event " + event.getName());
    }

    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
        Log.d(TAG, "Received event " + event.getName());
    }

    @Subscribe
    public void onEvent(ConfigurationChangedEvent event) {
        // Rebuilds the category list from the database using the current roles and market.
        loadServices();
    }

    @Subscribe
    public void onEvent(ImagesDownloadFinishedEvent event) {
        getMvpView().reloadImages();
    }
    
    @Subscribe
    public void onEvent(ModuleClickEvent event) {
        // The module from the event goes straight to the view, which picks the screen from its
        // template.
        getMvpView().onModuleClick(event.getModule());
    }
    
    @Subscribe
    public void onEvent(RefreshLargeTilesEvent event) {
        getMvpView().refreshLargeTiles();
    }
    
    
}
