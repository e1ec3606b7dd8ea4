/*
 * Guide screen with a single start button. Tapping it clears the isFirstIn flag and opens the
 * login screen, passing along any "updateInfo" bundle unchanged. The guide then closes itself.
 */
package com.braridex.yirongma.member.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braridex.yirongma.R;
import com.braridex.yirongma.member.activity.LoginActivity;

/**
 * 首次启动的引导页：记下首次启动已结束，再进入登录页
 */
public class GuideActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 启动页读取 first_pref 的 isFirstIn，下次启动不再进入引导页
        getSharedPreferences("first_pref", MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // The bundle is null when the launching intent carried none, and it is forwarded as is.
        intent.putExtra("updateInfo", getIntent().getBundleExtra("updateInfo"));
        startActivity(intent);
        // finish() removes the guide from the back stack, so pressing Back on the login screen
        // does not return here.
        finish();
    }
}
