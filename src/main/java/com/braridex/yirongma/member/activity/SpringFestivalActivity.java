/*
 * Screen with no behaviour of its own beyond what BaseActivity provides.
 */
package com.braridex.yirongma.member.activity;

import com.braridex.yirongma.base.BaseActivity;

public class SpringFestivalActivity extends BaseActivity {
}
