/*
 * Hosts the editable ordering list of MyDocs sections and files. onCreateView wires a RecyclerView
 * with a touch helper built on the presenter, attaches the presenter and asks it for the items.
 * The view methods take list changes and forward them to the adapter with the matching change
 * notifications. Tapping a row opens that item's action dialog. Save asks the presenter to persist
 * the items before closing, and cancel just closes.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.databinding.DialogMydocsOrderingBinding;

import java.util.List;

/**
 * Contain the "pop-up" used to arrange the hierarchy of file and section
 */
public class MyDocsItemOrganizeDialogFragment extends DialogFragment implements MyDocsItemOrganizeMvpView {

    private MyDocsItemOrganizePresenter presenter;
    private MyDocsItemOrganizeAdapter mAdapter;
    private DialogMydocsOrderingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mydocs_ordering, container, false);
        View view = binding.getRoot();

        RecyclerView recyclerView = view.findViewById(R.id.mydoc_item_order_recycler);

        // Create the presenter
        presenter = new MyDocsItemOrganizePresenter();
        mAdapter = new MyDocsItemOrganizeAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The touch callback is given the presenter created just above rather than the adapter, so
        // the presenter must exist before this line.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new MyDocsItemOrganizeTouchHelper(presenter));
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener((parent, position, view1) -> {
            // The action dialog receives the underlying item of the tapped row, not its view
            // model, and is shown through the child fragment manager.
            MyDocsItemActionDialogFragment dialog = MyDocsItemActionDialogFragment.newInstance(mAdapter.getItem(position).getItem());
            dialog.show(getChildFragmentManager(), "mydocs_item_action");
        });

        // The view is attached before the items are requested, so showMyDocsItems can be answered
        // through this fragment.
        presenter.attachView(this);

        try {
            presenter.showMyDocsItems();
        } catch (Exception e) {
            // A failure here leaves the list empty and is logged.
            Log.e("MyDocsItemOrganize", Log.getStackTraceString(e));
        }

        binding.cancelAction.setOnClickListener(v -> dismiss());
        binding.saveAction.setOnClickListener(v -> {
            // Annalytics dataCollection (If tracking enable)
                if (AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManagerFactory.get().trackAction("MyDocs edit button");
                }

            // Tracking is optional, but saveItems always runs before the dialog is dismissed.
            presenter.saveItems();
            dismiss();
        });

        binding.actionNewSection.setOnClickListener(view1 -> {
            openNewSectionDialog();
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is assigned in onCreateView, so this relies on the view having been created.
        presenter.detachView();
    }

    @Override
    public void showMyDocsItems(List<MyDocsItemViewModel> itemList) {
        // setFileItemList replaces the adapter's list without sending any notification, so the
        // full data-set change is announced here.
        mAdapter.setFileItemList(itemList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMyDocsItemsMoved(List<MyDocsItemViewModel> itemList, int fromPosition, int toPosition) {
        // The whole list is replaced, then only the move is announced so the row animates, plus a
        // change at the destination so that row is rebound.
        mAdapter.setFileItemList(itemList);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        mAdapter.notifyItemChanged(toPosition);
    }

    @Override
    public void openNewSectionDialog() {
        // Annalytics dataCollection (If tracking enable)
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManagerFactory.get().trackAction("MyDocs new section button");
        }

        // Built with the plain constructor, so it has no arguments and opens in create mode rather
        // than rename mode.
        MyDocsEditOrCreateSectionDialog dialog = new MyDocsEditOrCreateSectionDialog();
        dialog.show(getFragmentManager(), "new_section");
    }

    @Override
    public void updateMyDocsItem(int position, MyDocsItemViewModel item) {
        // updateItem returns false for an out-of-range position, so nothing is notified for it.
        if (mAdapter.updateItem(position, item)) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeMyDocsItem(MyDocsItemViewModel item) {
        // The adapter sends the removal notification itself, so none is sent here.
        mAdapter.removeItem(item);
    }

    @Override
    public void updateMyDocsSection(MyDocsItemViewModel section, List<MyDocsItemViewModel> files) {
        // The adapter overwrites the section's row and the rows after it with the given files, in
        // order, and marks each file visible.
        mAdapter.showSection(section, files);
    }

    @Override
    public void insertMyDocsItem(int position, MyDocsItemViewModel item) {
        mAdapter.addItem(position, item);
    }

    @Override
    public void showProgressBar(boolean show) {
        showLoadingIndicator(show);
    }

    private void showLoadingIndicator(boolean show) {
        // True makes the progress indicator visible; false removes it from the layout entirely.
        int viewMode = show ? View.VISIBLE : View.GONE;
        binding.progressDuplicate.setVisibility(viewMode);
    }
}
