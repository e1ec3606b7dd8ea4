/*
 * Auto-advancing image pager with a row of indicator dots. start() uses remote URLs when that list
 * is non-empty and local resource ids otherwise, then builds the adapter, one dot per page, and a
 * main-thread timer. The next Runnable reschedules itself every interval and advances one page,
 * wrapping back to the first. running lets startTimer post only one chain, and stopTimer removes
 * it. The dots list is shared between start(), the page listener and showDot.
 */
package com.braridex.yirongma.member.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：有网络图片时显示网络图片，否则显示本地图片；下方小圆点标出当前页
 */
public class MyPagerGalleryView extends ViewPager {

    /**
     * The handler uses the main looper, so the timer runs on the UI thread where setCurrentItem is
     * allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> dots = new ArrayList<>();
    private int interval;
    private int focusedDot;
    private int normalDot;
    /**
     * True while a timer chain is posted; it keeps startTimer from posting a second chain and
     * doubling the speed.
     */
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the timer keeps rescheduling itself.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to the first page. Example: with 3 pages and current item 2, (2 + 1) % 3 =
                // 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    public MyPagerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(final Context context, final ArrayList<String> urls, final int[] localResIds, int intervalMs,
                      LinearLayout ovalLayout, int focusedDotRes, int normalDotRes) {
        interval = intervalMs;
        focusedDot = focusedDotRes;
        normalDot = normalDotRes;
        // Remote images win whenever urls holds at least one entry, and localResIds is then
        // ignored.
        final boolean remote = urls != null && urls.size() > 0;
        // count fixes this adapter's page count; later changes to the size of urls or localResIds
        // are not picked up.
        final int count = remote ? urls.size() : (localResIds == null ? 0 : localResIds.length);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (remote) {
                    Picasso.with(context).load(urls.get(position)).into(image);
                } else {
                    image.setImageResource(localResIds[position]);
                }
                // The page must be added to the container and returned as its key;
                // isViewFromObject then matches pages by identity.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are removed first, so calling start again does not leave extra dots.
        ovalLayout.removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(6, 0, 6, 0);
            ovalLayout.addView(dot);
            dots.add(dot);
        }
        // Each call to start adds another listener. Earlier listeners still call showDot on the
        // same shared dots list.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        // Marks page 0 as focused. With count 0 no dot exists, so nothing changes.
        showDot(0);
        // If a chain is already running from an earlier call, it keeps going and picks up the new
        // interval, because next reads the field on each run.
        startTimer();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? focusedDot : normalDot);
        }
    }

    public void startTimer() {
        // An interval of 0 or less never starts the timer.
        if (!running && interval > 0) {
            running = true;
            handler.postDelayed(next, interval);
        }
    }

    /**
     * Once stopped, the chain does not resume until startTimer is called again.
     */
    public void stopTimer() {
        running = false;
        handler.removeCallbacks(next);
    }
}
