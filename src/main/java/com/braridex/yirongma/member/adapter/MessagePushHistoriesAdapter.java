/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.braridex.yirongma.member.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 推送历史的两页：消息、短信
 */
public class MessagePushHistoriesAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mList;

    public MessagePushHistoriesAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The list is kept by reference, so later changes to it change the pages.
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
