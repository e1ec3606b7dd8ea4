/*
 * Caches child lookups for one row view. The constructor tags the row with itself so
 * CommonAdapter1 can recover the holder on reuse. findView searches the row once per id and
 * afterwards answers from the SparseArray.
 */
package com.braridex.yirongma.payment.base;

import android.util.SparseArray;
import android.view.View;

/**
 * CommonAdapter1 的行：按 id 找控件，找过的记下来
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = mViews.get(id);
        // An id that is not found stores null, so it is searched again on the next call.
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
