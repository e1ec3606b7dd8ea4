/*
 * Shows push message history in two swipeable pages, each a MessageHistoriesFragment whose "type"
 * argument is "0" or "1". Two header texts jump to page 0 or page 1. A cursor bar half the screen
 * wide slides beneath them by changing its margins as the pager scrolls. initView builds
 * everything, and initData is called after it.
 */
package com.braridex.yirongma.member.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseFragmentActivity;
import com.braridex.yirongma.common.util.GetResourceUtil;
import com.braridex.yirongma.member.adapter.MessagePushHistoriesAdapter;
import com.braridex.yirongma.member.fragment.MessageHistoriesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息历史页面
 */
public class PushMessageHistoriesActivity extends BaseFragmentActivity {

    private  List<Fragment> mList;
    // 滑动块的视图
    private LinearLayout mSlidLayout;
    // 滑动的ViewPager
    private ViewPager mViewPager;

    /**
     * Layout params of the cursor, reused and changed in place on every scroll event.
     */
    private LinearLayout.LayoutParams mParams;
    private int mScreenWith = 0;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_histories);
        initView();
        initData();
    }

    protected void initView() {
        mContext=PushMessageHistoriesActivity.this;
        TextView tv_title =(TextView)findViewById(R.id.tv_head);
        tv_title.setText(GetResourceUtil.getString(R.string.push_message_histories));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        WindowManager aWindowManager = this.getWindowManager();
        // The screen width fixes both the cursor width and how far the cursor can slide.
        mScreenWith = aWindowManager.getDefaultDisplay().getWidth();
        mSlidLayout = (LinearLayout) this.findViewById(R.id.cursor);
        mParams = (LinearLayout.LayoutParams) mSlidLayout.getLayoutParams();
        // Each tab takes half the screen, so the cursor is exactly one tab wide.
        mParams.width = mScreenWith / 2;
        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        mList = new ArrayList<Fragment>();
        MessageHistoriesFragment messageFragment=new MessageHistoriesFragment();
        Bundle bundleM = new Bundle();
        // Each page is told its kind through its "type" argument: "0" for the first page and "1"
        // for the second.
        bundleM.putString("type","0");
        messageFragment.setArguments(bundleM);
        MessageHistoriesFragment sMSFragment =new MessageHistoriesFragment();
        Bundle bundleS = new Bundle();
        bundleS.putString("type","1");
        sMSFragment.setArguments(bundleS);
        mList.add(messageFragment);
        mList.add(sMSFragment);
        // The adapter shows the fragments in list order, which matches the 0 and 1 used by the
        // header clicks and the cursor.
        mViewPager.setAdapter(new MessagePushHistoriesAdapter(getSupportFragmentManager(), mList));
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        TextView tv_message = (TextView)findViewById(R.id.tv_xiaoxi);
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        TextView tv_sms =(TextView)findViewById(R.id.tv_duanxin);
        tv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
    }
    protected void initData() {

    }

    private void finishSelf() {
        finish();
        mContext = PushMessageHistoriesActivity.this;
    }
    /**
     * Moves the cursor with the pager so that it always sits under the visible page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // While a swipe is under way, the left margin grows from 0 and the right margin
            // shrinks from half the width. Example: a 1080-pixel screen at offset 0.5 gives 540 *
            // 0.5 = 270 on each side.
            if (positionOffset != 0) {
                if (mParams != null) {
                    mParams.setMargins(
                            (int) (mScreenWith / 2 * positionOffset),
                            0,
                            (int) (mScreenWith / 2 * (1 - positionOffset)), 0);
                }
            } else {
                // At rest the cursor snaps fully left for page 0 or fully right for page 1. Other
                // positions leave the margins unchanged.
                if (position == 0) {
                    mParams.setMargins(0, 0, mScreenWith / 2, 0);
                } else if (position == 1) {
                    mParams.setMargins(mScreenWith / 2, 0, 0, 0);
                }
            }
            // The params must be set again for the new margins to be laid out.
            mSlidLayout.setLayoutParams(mParams);
        }

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
}
