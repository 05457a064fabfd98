/*
 * Adapter for the module grid inside a category row. It passes the module list to BaseAdapter and
 * inflates item_module into a new ModuleViewHolder whenever the grid needs one.
 */
package com.evtanor.mobox.ui.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.BaseAdapter;

import java.util.List;

public class ModuleAdapter extends BaseAdapter<Module> {

    public ModuleAdapter(List<Module> modules) {
        super(modules);
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters, with attachToRoot false, so
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        return new ModuleViewHolder(v);
    }
}
