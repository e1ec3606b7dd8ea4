package com.braridex.yirongma.member.activity;

import com.braridex.yirongma.base.BaseActivity;

/**
 * 默认Activity 
 */
public class DefaultActivity extends BaseActivity {
}
