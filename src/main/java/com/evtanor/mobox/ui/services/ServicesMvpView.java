/*
 * Contract the services presenter drives: it pushes category lists, messages and refresh requests,
 * and forwards module clicks for navigation.
 */
package com.evtanor.mobox.ui.services;

import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.MvpView;

import java.util.List;

public interface ServicesMvpView extends MvpView {

    void showServices(List<Category> results);

    void showMessage(String message);

    void reloadImages();

    void refreshLargeTiles();

    void onModuleClick(Module module);

}
