/*
 * Base for the rows of the ordering list: the adapter binds each row by calling update with that
 * position's MyDocsItemViewModel.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.view.View;

import com.evtanor.mobox.ui.base.ASimpleRecyclerAdapter;

public abstract class AMyDocsItemOrderingViewHolder extends ASimpleRecyclerAdapter.SimpleViewHolder<MyDocsItemViewModel> {

    public AMyDocsItemOrderingViewHolder(ASimpleRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    public abstract void update(final MyDocsItemViewModel itemViewModel);
}
