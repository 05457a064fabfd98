/*
 * RecyclerView adapter backed by a list: each holder binds the item at its position, and a null
 * list reports zero items instead of failing.
 */
package com.evtanor.mobox.ui.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected List<T> mObjectList;

    public BaseAdapter(List<T> mObjectList) {
        setObjectList(mObjectList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(mObjectList.get(position));
    }

    @Override
    public int getItemCount() {
        return mObjectList != null ? mObjectList.size() : 0;
    }

    public T getItem(int position) {
        return mObjectList.get(position);
    }

    public List<T> getObjectList() {
        return mObjectList;
    }

    /**
     * Only the reference is swapped. The RecyclerView is not notified, so the caller has to
     * trigger a refresh.
     */
    public void setObjectList(List<T> list) {
        mObjectList = list;
    }
}
