package com.braridex.yirongma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.member.activity.MemberBirthdayRemindActivity;
import com.braridex.yirongma.member.activity.NoticeActivity;
import com.braridex.yirongma.payment.Fragment.LMFMemberFragment;
import com.braridex.yirongma.payment.activity.BossBillActivity;
import com.braridex.yirongma.payment.activity.CheckEquipManagerActivity;
import com.braridex.yirongma.payment.activity.DataSummaryActivity;
import com.braridex.yirongma.payment.activity.ManageStoreActivity;
import com.braridex.yirongma.payment.activity.OrderDetailsActivity;
import com.braridex.yirongma.payment.activity.ReconciliationActivity;

/**
 * 主页面：登录后进入。上方为会员管理，下方为其他功能的入口
 */
public class LMFMainActivity extends FragmentActivity implements View.OnClickListener {

    private static final int REQUEST_NOTICE = 1;
    private static final int REQUEST_STORE = 2;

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
        findViewById(R.id.entry_birthday_remind).setOnClickListener(this);
        findViewById(R.id.entry_notice).setOnClickListener(this);
        for (int id : new int[]{R.id.entry_pos_pay, R.id.entry_clerk_setting, R.id.entry_codes, R.id.entry_desks, R.id.entry_equip,
                R.id.entry_boss_bill, R.id.entry_data_summary, R.id.entry_order_details, R.id.entry_reconciliation}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.entry_birthday_remind:
                startActivity(new Intent(this, MemberBirthdayRemindActivity.class));
                break;
            case R.id.entry_notice:
                startActivityForResult(new Intent(this, NoticeActivity.class), REQUEST_NOTICE);
                break;
            case R.id.entry_pos_pay:
                ManageStoreActivity.start(this);
                break;
            // 门店列表：type "1" 点门店进店员设置，type "2" 进收款码或款台
            case R.id.entry_clerk_setting:
                startActivity(new Intent(this, ManageStoreActivity.class).putExtra("type", "1"));
                break;
            case R.id.entry_codes:
                startActivity(new Intent(this, ManageStoreActivity.class).putExtra("type", "2"));
                break;
            case R.id.entry_desks:
                startActivity(new Intent(this, ManageStoreActivity.class).putExtra("type", "2").putExtra("isKuanTai", true));
                break;
            // 先选门店，选好后进收银设备管理
            case R.id.entry_equip:
                startActivityForResult(new Intent(this, ManageStoreActivity.class).putExtra("type", "1")
                        .putExtra("isFromOrderDetail", true), REQUEST_STORE);
                break;
            case R.id.entry_boss_bill:
                startActivity(new Intent(this, BossBillActivity.class));
                break;
            // type "1"：打开时就查今日的数据
            case R.id.entry_data_summary:
                startActivity(new Intent(this, DataSummaryActivity.class).putExtra("type", "1"));
                break;
            case R.id.entry_order_details:
                startActivity(new Intent(this, OrderDetailsActivity.class));
                break;
            case R.id.entry_reconciliation:
                startActivity(new Intent(this, ReconciliationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 门店列表选中门店时返回 222
        if (requestCode == REQUEST_STORE && resultCode == 222) {
            startActivity(new Intent(this, CheckEquipManagerActivity.class)
                    .putExtra("storeId", data.getStringExtra("storeId"))
                    .putExtra("storeName", data.getStringExtra("storeName")));
        }
        // 公告图片改过后，会员管理的轮播图重新加载
        if (requestCode == REQUEST_NOTICE && resultCode == RESULT_OK) {
            LMFMemberFragment fragment = (LMFMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
            if (fragment != null) {
                fragment.updateNotice();
            }
        }
    }
}
