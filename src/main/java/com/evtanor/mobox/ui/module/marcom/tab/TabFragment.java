/*
 * Displays one tab's sections and files in an auto-fitting grid, with a loading view and an empty
 * view. The tab arrives as a serialized argument and is handed to a TabPresenter created in
 * onCreate. onCreateView builds the list, attaches the fragment as the presenter's view and starts
 * loading. From then on the presenter drives the screen through the TabMvpView calls, replacing
 * the whole list or refreshing single rows.
 */
package com.evtanor.mobox.ui.module.marcom.tab;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.databinding.FragmentTabBinding;
import com.evtanor.mobox.ui.base.BaseFragment;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileAdapter;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.utils.GridAutofitLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends BaseFragment implements TabMvpView {

    private static final String TAG = TabFragment.class.getSimpleName();

    public static final String PARAMETERS_TAB = "TabName";

    private FragmentTabBinding mBinding;
    private TabPresenter       mPresenter;
    private SectionFileAdapter mAdapter;

    /**
     * Storing the tab in the arguments rather than in a field lets onCreate read it back,
     * including after the system recreates the fragment.
     */
    public static TabFragment newInstance(final MarcomTab tab) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMETERS_TAB, tab);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The presenter exists only when arguments are present, and onDestroy and onCreateView use
        // it without a null check, so the fragment must be created through newInstance.
        if (arguments != null) {
            mPresenter = new TabPresenter((MarcomTab) arguments.getSerializable(PARAMETERS_TAB));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab, container, false);
        mBinding.sectionRV.setHasFixedSize(true);
        GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), getFileColumnWidth());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Header rows take every column, so each section starts on its own line. For
                // example, with 4 columns a header spans 4 and each file spans 1.
                int type = mAdapter.getItemViewType(position);
                if (type == SectionFileAdapter.SECTION_HEADER_TYPE) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        mBinding.sectionRV.setLayoutManager(layoutManager);
        mAdapter = new SectionFileAdapter(new ArrayList<>());
        mBinding.sectionRV.setAdapter(mAdapter);
        // The view must be attached before loadSections, which checks the attachment and shows the
        // loading view at once.
        mPresenter.attachView(this);
        // This only starts a background sync. The list arrives later through showSections, once
        // the presenter receives the sync-finished event.
        mPresenter.loadSections();
        return mBinding.getRoot();
    }

    private int getFileColumnWidth() {
        // Pixel width of one file cell, passed to the grid layout manager as its column width.
        return App.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.marcom_cell_width);
    }

    @Override
    public void showSections(final List<SectionFileViewModel> sections) {
        // Set the empty view in case the tab is empty
        setEmptyView(sections.isEmpty());

        // Set the loaded list to adapter and notify that the data set has changed
        mAdapter.setObjectList(sections);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Method used to notify the adapter that a specific item in the list should change it status.
     *
     * @param itemPosition - adapter position of the concerned item
     */
    @Override
    public void refreshItem(final int itemPosition) {
        mAdapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void showLoadingView(final boolean loading) {
        if (loading) {
            mBinding.marcomLoadingView.setVisibility(View.VISIBLE);
        } else {
            mBinding.marcomLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectionMode(final boolean selectionMode) {
        // This only stores the flag, and rows show it when they are next bound.
        mAdapter.setSelectionMode(selectionMode);
    }

    private void setEmptyView(final boolean isVisible) {
        if (isVisible) {
            mBinding.sectionEmtpy.setVisibility(View.VISIBLE);
            mBinding.sectionRV.setVisibility(View.GONE);
        } else {
            mBinding.sectionEmtpy.setVisibility(View.GONE);
            mBinding.sectionRV.setVisibility(View.VISIBLE);
        }
    }
}
