/*
 * Shows a tab's section headers and files as one flat RecyclerView list. getItemViewType picks the
 * row kind from each item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row from its item. File rows also receive the adapter's
 * selection-mode flag on every bind, so a change to that flag reaches rows as they are rebound.
 */
package com.evtanor.mobox.ui.module.marcom.section;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.base.BaseAdapter;
import com.evtanor.mobox.ui.base.BaseViewHolder;
import com.evtanor.mobox.ui.module.marcom.file.FileViewHolder;
import com.evtanor.mobox.ui.module.marcom.file.FileViewModel;

import java.util.List;

/**
 * Adapter used in {@link com.evtanor.mobox.ui.module.marcom.tab.TabFragment}
 */
public class SectionFileAdapter extends BaseAdapter<SectionFileViewModel> {

    /**
     * Also read by TabFragment's span lookup, which gives header rows the full grid width.
     */
    public static final int SECTION_HEADER_TYPE = 0;
    public static final int FILE_TYPE           = 1;

    /**
     * Used only in onBindViewHolder, so setting it alone does not redraw rows already on screen.
     */
    private boolean mSelectionMode = false;

    public SectionFileAdapter(final List<SectionFileViewModel> objectList) {
        super(objectList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case SECTION_HEADER_TYPE:
                return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
            case FILE_TYPE:
                return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
            default:
                // getItemViewType returns only the two types above, so this adapter's own items
                // never reach this branch.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            sectionHolder.bind((SectionViewModel) getItem(position));
        }
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.bind((FileViewModel) getItem(position));
            fileViewHolder.setSelectionMode(mSelectionMode);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        if (getObjectList().get(position) instanceof SectionViewModel) {
            return SECTION_HEADER_TYPE;
        } else {
            return FILE_TYPE;
        }
    }

    public void setSelectionMode(final boolean selectionMode) {
        mSelectionMode = selectionMode;
    }
}
