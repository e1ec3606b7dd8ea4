/*
 * Pull-to-refresh header that inflates its own fixed layout, different from the other special
 * header, into itself. All overridden state callbacks and label and colour setters are empty, so
 * the content stays exactly as inflated whatever the pull state.
 */
package com.braridex.yirongma.member.lib.internal;

import android.content.Context;
import android.view.LayoutInflater;

import com.braridex.yirongma.R;

public class SpecialTopNoPicUpAndDown extends BaseLoadingLayout {

    static final int DEFAULT_ROTATION_ANIMATION_DURATION = 150;

    public SpecialTopNoPicUpAndDown(Context context, int mode, String releaseLabel, String releaseLabel1
            , String pullLabel, String pullLabel1, String refreshingLabel) {
        super(context, mode, releaseLabel, releaseLabel1, pullLabel, pullLabel1, refreshingLabel);

        // The layout is attached with this as root, so it becomes this view's child; the labels
        // given to the constructor go only to the superclass.
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_special_nopic_up_down, this);
    }

    @Override
    public void refreshing() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void reset() {
    }


    @Override
    public void setPullLabel(String pullLabel) {

    }

    @Override
    public void setRefreshingLabel(String refreshingLabel) {

    }

    @Override
    public void setReleaseLabel(String releaseLabel) {

    }

    @Override
    public void setTextColor(int colorId) {

    }

}
