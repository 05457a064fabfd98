/*
 * Sorts files by ascending position: positions 2 and 5 compare as 2 - 5 = -3, so the first comes
 * first.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import com.evtanor.mobox.data.model.my_docs.MyDocsFile;

import java.util.Comparator;

public class MyDocsFileComparator implements Comparator<MyDocsFile> {
    @Override
    public int compare(MyDocsFile o1, MyDocsFile o2) {
        return o1.getPosition() - o2.getPosition();
    }
}
