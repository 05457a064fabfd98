/*
 * Connects long-press dragging in the organize list to the presenter. Each drag step over another
 * row calls moveMyDocsItem, which reorders the shared list and notifies the view.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-only callback: swiping is off, and section rows cannot be dragged.
 */
public class MyDocsItemOrganizeTouchHelper extends ItemTouchHelper.Callback {

    private final MyDocsItemOrganizePresenter mPresenter;

    public MyDocsItemOrganizeTouchHelper(MyDocsItemOrganizePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Section rows get no movement flags; other rows can be dragged only up or down.
        return viewHolder.getItemViewType() == MyDocsItemOrganizeAdapter.TYPE_SECTION ? makeMovementFlags(0, 0) : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A target at row 0 is skipped, so nothing can be dropped above the first row. True is
        // returned in every case, even when the presenter drops the step, and ItemTouchHelper
        // takes that as a completed move.
        if (target.getAdapterPosition() > 0) {
            mPresenter.moveMyDocsItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

}
