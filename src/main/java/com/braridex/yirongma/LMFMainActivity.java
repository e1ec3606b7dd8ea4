package com.braridex.yirongma;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.payment.Fragment.LMFMemberFragment;

/**
 * 主页面：登录后进入
 */
public class LMFMainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lmf_main);
        ((TextView) findViewById(R.id.tv_head)).setText(
                SharedPreferencesUtil.getInstance(this).getKey("merchantName"));
        // 会员管理
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new LMFMemberFragment()).commit();
        }
    }
}
