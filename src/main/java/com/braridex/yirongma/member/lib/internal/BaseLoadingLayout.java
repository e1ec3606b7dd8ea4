/*
 * Abstract base for the pull-to-refresh header. It stores a mode value and five label strings
 * fixed at construction. Drawing each pull state is left to subclasses through refreshing,
 * releaseToRefresh, pullToRefresh and reset, along with setters for the labels and the text color.
 */
package com.braridex.yirongma.member.lib.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 下拉刷新的头部：按拉动状态切换显示；文字在构造时给出
 */
public abstract class BaseLoadingLayout extends FrameLayout {

    /**
     * Mode value passed in by the owner; this class only stores it.
     */
    protected final int mode;
    /**
     * The label fields are final, so the setters below cannot reassign them; a subclass must apply
     * new text to its own views instead.
     */
    protected final String releaseLabel;
    protected final String releaseLabel1;
    protected final String pullLabel;
    protected final String pullLabel1;
    protected final String refreshingLabel;

    public BaseLoadingLayout(Context context, int mode, String releaseLabel, String releaseLabel1,
                             String pullLabel, String pullLabel1, String refreshingLabel) {
        super(context);
        this.mode = mode;
        this.releaseLabel = releaseLabel;
        this.releaseLabel1 = releaseLabel1;
        this.pullLabel = pullLabel;
        this.pullLabel1 = pullLabel1;
        this.refreshingLabel = refreshingLabel;
    }

    public abstract void refreshing();

    public abstract void releaseToRefresh();

    public abstract void pullToRefresh();

    public abstract void reset();

    public abstract void setPullLabel(String pullLabel);

    public abstract void setRefreshingLabel(String refreshingLabel);

    public abstract void setReleaseLabel(String releaseLabel);

    public abstract void setTextColor(int colorId);
}
