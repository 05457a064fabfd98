package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.base.ASimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Concerned about the deal of show the section and the file in the view "MyDocs" and organize that.
 */
public class MyDocsItemOrganizeAdapter extends ASimpleRecyclerAdapter<MyDocsItemViewModel, AMyDocsItemOrderingViewHolder> {

    /**
     * These values are the view types returned by getItemViewType and handled in
     * onCreateViewHolder.
     */
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_FILE = 1;

    private List<MyDocsItemViewModel> mFileItemList = new ArrayList<>();

    @Override
    public AMyDocsItemOrderingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION:
                View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mydocs_ordering_section, parent, false);
                return new MyDocsItemOrganizeSectionViewHolder(this, sectionView);

            case TYPE_FILE:
                View fileView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mydocs_ordering_file, parent, false);
                return new MyDocsItemOrganizeFileViewHolder(this, fileView);
        }
        // Only reached for a view type other than TYPE_SECTION or TYPE_FILE.
        return null;
    }

    @Override
    public void onBindViewHolder(AMyDocsItemOrderingViewHolder holder, int position) {
        holder.update(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isFile()) {
            return TYPE_FILE;
        }
        return TYPE_SECTION;
    }

    @Override
    public MyDocsItemViewModel getItem(int position) {
        return mFileItemList.get(position);
    }

    /**
     * The data is copied into the adapter's own list, and a null argument empties it; the caller
     * must send the notify call.
     */
    public void setFileItemList(List<MyDocsItemViewModel> data) {
        mFileItemList.clear();
        if (data != null) {
            mFileItemList.addAll(data);
        }
    }

    @Override
    public int getItemCount() {
        return mFileItemList.size();
    }

    /**
     * Replace the item at the given position in the list.
     *
     * @param position The updated item position in the list.
     * @param item     The updated item to set in the list.
     * @return False if the position is outside the list, else true.
     */
    public boolean updateItem(int position, MyDocsItemViewModel item) {
        if (position < 0 || position >= mFileItemList.size()) {
            return false;
        }

        // This does not notify; the caller sends notifyItemChanged when it gets true.
        mFileItemList.set(position, item);
        return true;
    }

    /**
     * Notify section and its file are Shown.
     *
     * @param section Updated section to set in the list.
     * @param files   File list to show in the list.
     */
    public void showSection(MyDocsItemViewModel section, List<MyDocsItemViewModel> files) {
        // indexOf relies on the view model's equals to find the section's current row.
        int sectionPos = mFileItemList.indexOf(section);
        if (sectionPos > -1) {
            mFileItemList.set(sectionPos, section);
            int posShift = 1;
            // The files overwrite the rows right after the section, so they must already sit there
            // in the same order, or set throws on overflow.
            for (MyDocsItemViewModel item : files) {
                mFileItemList.set(posShift + sectionPos, item);
                item.getItem().setHidden(false);
                posShift++;
            }
            // posShift ends at one plus the file count, so the section and 2 files refresh 3 rows
            // from sectionPos.
            notifyItemRangeChanged(sectionPos, posShift);
        }
    }

    /**
     * Delete a file or a section in the list.
     *
     * @param item The item to delete.
     */
    public void removeItem(MyDocsItemViewModel item) {
        int positionToDelete = mFileItemList.indexOf(item);
        if (positionToDelete > -1) {
            mFileItemList.remove(positionToDelete);
            notifyItemRemoved(positionToDelete);
        }
    }

    /**
     * Add an item to the list.
     *
     * @param position The position where the item is add.
     * @param item     The item to add to the list.
     */
    public void addItem(int position, MyDocsItemViewModel item) {
        // Position may equal the list size to append; anything larger throws.
        mFileItemList.add(position, item);
        notifyItemInserted(position);
    }
}
