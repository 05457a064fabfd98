/*
 * Base RecyclerView adapter whose row holders listen for taps and long presses on their item view
 * and forward them, with the adapter position, to the adapter. The adapter passes them to the
 * listener set for that kind of event, but only if one is set and isEnabled allows the position.
 * Binding asks the subclass for the item through getItem and hands it to the holder's update
 * together with the row's view type.
 */
package com.evtanor.mobox.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ASimpleRecyclerAdapter<T, VH extends ASimpleRecyclerAdapter.SimpleViewHolder<T>>
        extends RecyclerView.Adapter<VH> {

    public static abstract class SimpleViewHolder<T>
            extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The raw adapter type lets one holder class call back into any adapter subclass.
         */
        protected final ASimpleRecyclerAdapter mAdapter;

        public SimpleViewHolder(ASimpleRecyclerAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned when the row is no longer bound to a position, for example
            // while an item is being removed. Such clicks are dropped.
            final int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mAdapter.onItemClicked(pos, v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            final int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                return mAdapter.onItemLongClicked(pos, v);
            }
            // Returning false tells the view the long press was not consumed.
            return false;
        }

        /**
         * Does nothing by default. Subclasses override it to fill the row's views from the item.
         */
        public void update(T item, int viewType) {
        }
    }

    public interface ItemClickListener<Adapter extends ASimpleRecyclerAdapter> {
        void onItemClicked(Adapter adapter, int position, View rawView);
    }

    public interface ItemLongClickListener<Adapter extends ASimpleRecyclerAdapter> {
        boolean onItemLongClicked(Adapter adapter, int position, View rawView);
    }

    private ItemClickListener mItemClickListener;
    private ItemLongClickListener mItemLongClickListener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.update(getItem(position), getItemViewType(position));
    }

    public void setItemClickListener(ItemClickListener l) {
        mItemClickListener = l;
    }

    public void setItemLongClickListener(ItemLongClickListener l) {
        mItemLongClickListener = l;
    }

    public void onItemClicked(int position, View rawView) {
        // With no listener set, or a disabled position, the click is silently ignored.
        if (mItemClickListener != null && isEnabled(position)) {
            mItemClickListener.onItemClicked(this, position, rawView);
        }
    }

    public boolean onItemLongClicked(int position, View rawView) {
        if (mItemLongClickListener != null && isEnabled(position)) {
            return mItemLongClickListener.onItemLongClicked(this, position, rawView);
        }
        return false;
    }

    public abstract T getItem(int position);

    /**
     * Every row is enabled by default. Subclasses override this to block clicks on chosen rows.
     */
    public boolean isEnabled(int position) {
        return true;
    }
}
