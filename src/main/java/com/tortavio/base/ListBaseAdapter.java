/*
 * Base adapter that keeps the item list and builds one inflater from the context. Count and items
 * are read straight from the list, so subclasses only supply getView.
 */
package com.tortavio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，子类只需实现 getView
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context mContext;
    protected LayoutInflater inflater;

    public ListBaseAdapter(List<T> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }
}
