/*
 * Base RecyclerView adapter for lists with one row layout: onCreateViewHolder inflates the layout
 * given at construction into a BaseViewHolder, and onBindViewHolder passes the item at that
 * position to the subclass's convert.
 */
package com.lannevik.isme.adapter2;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter with one row layout. It keeps the caller's list itself, not a copy: the screen
 * changes that list and then notifies the adapter.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater mInflater;
    private final List<T> mDatas;
    private final int mLayoutId;

    public ListBaseAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params apply.
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Fills one row from its item.
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
