/*
 * Binds a list of categories to a RecyclerView, creating one item_category row per view holder.
 */
package com.evtanor.mobox.ui.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.ui.base.BaseAdapter;

import java.util.List;

/**
 * Adapter for the categories of the home screen; the base adapter does the binding.
 */
public class CategoryAdapter extends BaseAdapter<Category> {

    public CategoryAdapter(List<Category> categories) {
        super(categories);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot stays false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(v);
    }
}
