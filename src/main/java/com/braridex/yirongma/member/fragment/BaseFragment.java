package com.braridex.yirongma.member.fragment;

import android.support.v4.app.Fragment;

/**
 * 会员模块 Fragment 的基类
 */
public class BaseFragment extends Fragment {
}
