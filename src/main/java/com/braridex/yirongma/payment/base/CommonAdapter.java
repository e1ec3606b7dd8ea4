/*
 * Raw-typed list adapter base. It counts and indexes mDatas by position, and hands each row's view
 * creation, together with the whole list, to the subclass's getViews.
 */
package com.braridex.yirongma.payment.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，子类在 getViews 中生成每一行
 */
public abstract class CommonAdapter extends BaseAdapter {

    protected Context mContext;
    protected List mDatas;
    protected int mItemLayoutId;

    public CommonAdapter(Context context, List mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getItem for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViews(position, convertView, parent, mDatas);
    }

    public abstract View getViews(int position, View convertView, ViewGroup parent, List mDatas);
}
