/*
 * Wraps a section or file item as one row of the organize list and answers the row's questions
 * through that item.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import com.evtanor.mobox.data.model.BaseItem;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;

public class MyDocsItemViewModel {

    private BaseItem mItem;

    public MyDocsItemViewModel(BaseItem myDocsItem) {
        mItem = myDocsItem;
    }

    /**
     * Equality is by item path alone, whatever the item kind, so the presenter's indexOf and
     * remove calls find stored rows using freshly built wrappers.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MyDocsItemViewModel) {
            return getPath().equals(((MyDocsItemViewModel) obj).getPath());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public BaseItem getItem() {
        return mItem;
    }

    public String getName() {
        return mItem.getName();
    }

    public String getPath() {
        return mItem.getPath();
    }

    public int getPosition() {
        return mItem instanceof MyDocsFile? ((MyDocsFile) mItem).getPosition() : 0;
    }

    public boolean isFile() {
        return mItem instanceof FileItem;
    }

    /**
     * A file row reports its section's flag, not its own, so its hidden state changes when its
     * section object is replaced.
     */
    public boolean isHidden() {
        return !isFile() ? mItem.isHidden() : ((MyDocsFile) mItem).getSection().isHidden();
    }

    public String getSectionName() {
        return isFile()? ((FileItem) mItem).getSection().getName() : getName();
    }

}
