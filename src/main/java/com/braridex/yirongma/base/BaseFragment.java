/*
 * Inflates the layout from getLayoutId without attaching it to the container, since a fragment
 * must return an unattached view.
 */
package com.braridex.yirongma.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 的基类：子类给出布局，或自己重写 onCreateView
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
