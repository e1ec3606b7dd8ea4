package com.braridex.yirongma.base;

import android.support.v4.app.FragmentActivity;

/**
 * 含 Fragment 的会员模块页面的基类；布局和初始化由页面自己完成
 */
public class BaseFragmentActivity extends FragmentActivity {
}
