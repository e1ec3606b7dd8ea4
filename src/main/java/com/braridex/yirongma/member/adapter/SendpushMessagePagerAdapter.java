/*
 * Pages through a fixed list of ready-made views, adding a view to the pager when its page is
 * created and removing it when destroyed.
 */
package com.braridex.yirongma.member.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 推送消息的两页：消息、短信
 */
public class SendpushMessagePagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public SendpushMessagePagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity comparison matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, the same view instantiateItem added.
        container.removeView(mViews.get(position));
    }
}
