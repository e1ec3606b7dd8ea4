package com.braridex.yirongma.member.activity;

import com.braridex.yirongma.base.BaseActivity;

/**
 * 元宵节图标的启动入口
 */
public class LanternFestivalActivity extends BaseActivity {
}
