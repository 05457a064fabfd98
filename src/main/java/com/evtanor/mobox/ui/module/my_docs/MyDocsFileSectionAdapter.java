/*
 * A RecyclerView adapter with an empty view holder. Because getItemCount returns 0, RecyclerView
 * never asks it to create or bind a holder, so an attached list shows nothing.
 */
package com.evtanor.mobox.ui.module.my_docs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyDocsFileSectionAdapter extends RecyclerView.Adapter<MyDocsFileSectionAdapter.MyDocsFileViewHolder> {

    public class MyDocsFileViewHolder extends RecyclerView.ViewHolder {

        public MyDocsFileViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public MyDocsFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MyDocsFileViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
