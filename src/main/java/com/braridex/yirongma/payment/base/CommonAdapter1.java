/*
 * Generic adapter for rows that all use one layout. getView reuses or inflates the row view,
 * recovers or creates its ViewHolder, and lets the subclass fill the row in convert. updateList
 * swaps the backing list and asks the list view to redraw.
 */
package com.braridex.yirongma.payment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 一种行布局的列表 adapter：子类在 convert 里填一行
 */
public abstract class CommonAdapter1<T> extends BaseAdapter {

    protected final Context mContext;
    private List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter1(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public void updateList(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mDatas must be non-null, both from the constructor and from updateList, because size is
        // called on it directly.
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // inflate with attachToRoot false applies the parent's layout params without adding the
        // row, since the list view adds the returned view itself.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        // A recycled view already carries its holder as its tag, which the ViewHolder constructor
        // set when the view was first inflated; a fresh view gets a new holder, and that holder
        // tags the view.
        ViewHolder holder = convertView != null ? (ViewHolder) view.getTag() : new ViewHolder(view);
        convert(holder, getItem(position), position);
        return view;
    }
}
