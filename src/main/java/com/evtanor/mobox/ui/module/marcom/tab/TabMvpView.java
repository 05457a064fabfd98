package com.evtanor.mobox.ui.module.marcom.tab;

import com.evtanor.mobox.ui.base.MvpView;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;

import java.util.List;

public interface TabMvpView extends MvpView {

    /**
     * Display passed list of {@link SectionFileViewModel}'s in the {@link TabFragment} recycler view.
     *
     * @param sections - list of {@link SectionFileViewModel}
     */
    void showSections(List<SectionFileViewModel> sections);

    /**
     * Method used to notify the adapter that a specific item in the list should change it status.
     *
     * @param itemPosition - adapter position of the concerned item
     */
    void refreshItem(int itemPosition);

    /**
     * Toggle progress bar's visibility.
     *
     * @param loading - flag we're going to use to influence the visibility of the progress bar
     */
    void showLoadingView(boolean loading);

    /**
     * notify the mAdapter that the selection mode has changed.
     */
    void setSelectionMode(boolean selectionMode);
}
