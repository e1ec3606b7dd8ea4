/*
 * Wraps a ListView in a pull-to-refresh layout and adds load-more on scroll. setChildView must
 * come before addFooterView, because the footer is inflated for that list and the scroll listener
 * is attached there. When scrolling stops on the last row, isLoading is set and MyLoad.onLoad
 * runs, which shows the loading footer; the owner later calls setLoading(false), which fires
 * onLoadEnd. The footer text and spinner are switched by loadAllData, resetText and
 * clearFootAnimation.
 */
package com.braridex.yirongma.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.yirongma.R;

/**
 * 下拉刷新、上拉加载更多的列表外层：列表停在最后一行时调用 MyLoad.onLoad
 */
public class MySwipe extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private View mFooter;
    private MyLoad mLoad;
    /**
     * True from the load trigger until setLoading(false); blocks a second trigger in between.
     */
    private boolean isLoading;

    public MySwipe(Context context) {
        super(context);
    }

    public MySwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(ListView listView) {
        mListView = listView;
        mListView.setOnScrollListener(this);
    }

    public void addFooterView() {
        if (mFooter == null) {
            mFooter = LayoutInflater.from(getContext()).inflate(R.layout.view_swipe_footer, mListView, false);
            // Added as not selectable, so the footer is not treated as a list row.
            mListView.addFooterView(mFooter, null, false);
        }
    }

    public void setOnLoadListener(MyLoad load) {
        mLoad = load;
    }

    public void startOnRefresh(final MyOnRefresh onRefresh) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefresh.onRefresh();
            }
        });
    }

    public void setLoading(boolean loading) {
        // onLoadEnd fires only on a true-to-false change, so repeated setLoading(false) calls do
        // not repeat it.
        boolean ended = isLoading && !loading;
        isLoading = loading;
        if (ended && mLoad != null) {
            mLoad.onLoadEnd();
        }
    }

    // 没有更多数据
    public void loadAllData() {
        setFooter(R.string.load_all, false);
    }

    // 还可以加载更多
    public void resetText() {
        setFooter(R.string.load_more, false);
    }

    public void clearFootAnimation() {
        if (mFooter != null) {
            mFooter.findViewById(R.id.footer_progress).setVisibility(GONE);
        }
    }

    private void setFooter(int text, boolean loading) {
        if (mFooter != null) {
            ((TextView) mFooter.findViewById(R.id.footer_text)).setText(text);
            mFooter.findViewById(R.id.footer_progress).setVisibility(loading ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows, a last visible position of 19 is at least 19 and triggers; an
        // empty list, a running refresh or a running load never does.
        if (scrollState == SCROLL_STATE_IDLE && mLoad != null && !isLoading && !isRefreshing()
                && view.getCount() > 0 && view.getLastVisiblePosition() >= view.getCount() - 1) {
            isLoading = true;
            mLoad.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 加载更多：子类在 onLoad 中请求下一页，加载结束时 onLoadEnd
     */
    public class MyLoad {

        public MyLoad(Context context) {
        }

        public void onLoad() {
            setFooter(R.string.loading, true);
        }

        public void onLoadEnd() {
        }
    }

    public interface MyOnRefresh {
        void onRefresh();
    }
}
