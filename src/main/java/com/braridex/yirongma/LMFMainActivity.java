/*
 * Main screen: shows the saved merchant name as the header, hosts LMFMemberFragment in fl_content,
 * and routes taps on each entry view to its screen. onClick maps every view id to an Intent,
 * sometimes with extras that pick a mode on the target screen. Three entries start for a result,
 * and onActivityResult acts on their replies by request code. The balance entry first fetches the
 * wallet over Volley and opens the balance screen only on status "0". The no-card-pay entry first
 * collects a card number and amount in a dialog.
 */
package com.braridex.yirongma;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.activity.AlipayOrderActivity;
import com.braridex.yirongma.payment.activity.BankListActivity;
import com.braridex.yirongma.member.activity.MemberBirthdayRemindActivity;
import com.braridex.yirongma.member.activity.NoticeActivity;
import com.braridex.yirongma.payment.Fragment.LMFMemberFragment;
import com.braridex.yirongma.payment.activity.BossBillActivity;
import com.braridex.yirongma.payment.activity.CheckEquipManagerActivity;
import com.braridex.yirongma.payment.activity.DataSummaryActivity;
import com.braridex.yirongma.payment.activity.ElecInvoiceActivity;
import com.braridex.yirongma.payment.activity.IndustryActivity;
import com.braridex.yirongma.payment.activity.IndustryTypeActivity;
import com.braridex.yirongma.payment.activity.ManageStoreActivity;
import com.braridex.yirongma.payment.activity.MyBalanceActivity;
import com.braridex.yirongma.payment.activity.NoCardPayHelpWebActivtiy;
import com.braridex.yirongma.payment.activity.NoCardPaySelectServiceActivity;
import com.braridex.yirongma.payment.activity.OrderDetailsActivity;
import com.braridex.yirongma.payment.activity.ReconciliationActivity;
import com.braridex.yirongma.payment.activity.SignInfoActivity;
import com.braridex.yirongma.payment.activity.UploadPhotosActivity;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面：登录后进入。上方为会员管理，下方为其他功能的入口
 */
public class LMFMainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * onActivityResult matches on these request codes, so each must stay distinct from the others.
     */
    private static final int REQUEST_NOTICE = 1;
    private static final int REQUEST_STORE = 2;
    private static final int REQUEST_INDUSTRY = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lmf_main);
        ((TextView) findViewById(R.id.tv_head)).setText(
                SharedPreferencesUtil.getInstance(this).getKey("merchantName"));
        // 会员管理
        if (savedInstanceState == null) {
            // Added only on a fresh start, because after recreation the FragmentManager restores
            // the existing fragment and replacing it would discard that restored instance.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new LMFMemberFragment()).commit();
        }
        // These two entries are registered outside the loop below but are handled in the same
        // onClick switch.
        findViewById(R.id.entry_birthday_remind).setOnClickListener(this);
        findViewById(R.id.entry_notice).setOnClickListener(this);
        for (int id : new int[]{R.id.entry_pos_pay, R.id.entry_clerk_setting, R.id.entry_codes, R.id.entry_desks, R.id.entry_equip,
                R.id.entry_boss_bill, R.id.entry_data_summary, R.id.entry_order_details, R.id.entry_reconciliation,
                R.id.entry_my_balance, R.id.entry_sign_info, R.id.entry_upload_photos, R.id.entry_no_card_pay,
                R.id.entry_support_banks, R.id.entry_quick_pay_rules, R.id.entry_bank_list, R.id.entry_industry,
                R.id.entry_industry_type, R.id.entry_alipay_order, R.id.entry_elec_invoice}) {
            // Every id must exist in activity_lmf_main, or findViewById returns null and this call
            // throws; it also needs a case in onClick, or the tap hits default and does nothing.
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
                // Opens the store list through its own start helper, with no type extra, unlike
                // the clerk and code entries below.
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
                // Differs from the codes entry only by isKuanTai set to true.
                startActivity(new Intent(this, ManageStoreActivity.class).putExtra("type", "2").putExtra("isKuanTai", true));
                break;
            // 先选门店，选好后进收银设备管理
            case R.id.entry_equip:
                // Started for a result: onActivityResult opens CheckEquipManagerActivity with the
                // storeId and storeName the list sends back.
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
            case R.id.entry_my_balance:
                // Does not start the screen here; the wallet query must succeed first.
                openMyBalance();
                break;
            case R.id.entry_sign_info:
                startActivity(new Intent(this, SignInfoActivity.class));
                break;
            // 审核退回的原因随登录保存
            case R.id.entry_upload_photos:
                startActivity(new Intent(this, UploadPhotosActivity.class).putExtra("processContext",
                        SharedPreferencesUtil.getInstance(this).getKey("verify_result")));
                break;
            case R.id.entry_no_card_pay:
                // Shows a dialog; the service screen starts only when OK is pressed.
                askCardAndAmount();
                break;
            case R.id.entry_support_banks:
                // webFlag is the only difference between this entry and the next one.
                startActivity(new Intent(this, NoCardPayHelpWebActivtiy.class).putExtra("webFlag", 1));
                break;
            case R.id.entry_quick_pay_rules:
                startActivity(new Intent(this, NoCardPayHelpWebActivtiy.class).putExtra("webFlag", 2));
                break;
            case R.id.entry_bank_list:
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.entry_industry:
                startActivity(new Intent(this, IndustryActivity.class));
                break;
            case R.id.entry_industry_type:
                startActivityForResult(new Intent(this, IndustryTypeActivity.class), REQUEST_INDUSTRY);
                break;
            case R.id.entry_alipay_order:
                startActivity(new Intent(this, AlipayOrderActivity.class));
                break;
            case R.id.entry_elec_invoice:
                startActivity(new Intent(this, ElecInvoiceActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选中的行业显示在入口上
        if (requestCode == REQUEST_INDUSTRY && resultCode == RESULT_OK) {
            ((TextView) findViewById(R.id.entry_industry_type)).setText(
                    getString(R.string.industry_type) + "：" + data.getStringExtra("mccname"));
        }
        // 门店列表选中门店时返回 222
        if (requestCode == REQUEST_STORE && resultCode == 222) {
            // Any other result code, such as RESULT_CANCELED after a back press, opens nothing,
            // and data is read only when the code is 222.
            startActivity(new Intent(this, CheckEquipManagerActivity.class)
                    .putExtra("storeId", data.getStringExtra("storeId"))
                    .putExtra("storeName", data.getStringExtra("storeName")));
        }
        // 公告图片改过后，会员管理的轮播图重新加载
        if (requestCode == REQUEST_NOTICE && resultCode == RESULT_OK) {
            // The fragment is looked up by container id rather than kept in a field, so it also
            // finds the instance restored after recreation.
            LMFMemberFragment fragment = (LMFMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
            if (fragment != null) {
                fragment.updateNotice();
            }
        }
    }

    /**
     * 余额页要的金额和小金库开关先从钱包查
     */
    private void openMyBalance() {
        // The request body is {"body": {"mid": ...}}, with mid read from shared preferences.
        JSONObject request = new JSONObject();
        try {
            request.put("body", new JSONObject().put("mid", SharedPreferencesUtil.getInstance(this).getKey("mid")));
        } catch (JSONException e) {
            // The exception is only logged and the request is still sent, in that case with an
            // empty object.
            e.printStackTrace();
        }
        // Argument order is success listener, error listener, body, then URL, the same order
        // BrariDexVolleyApi uses.
        VolleySingleton.getInstance(this).addJsonObjectRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject wallet) {
                // Any status other than the string "0" counts as failure and only shows the server
                // message, including a missing status, for which optString gives "".
                if (!"0".equals(wallet.optString("status"))) {
                    ToastUtil.show(wallet.optString("message"));
                    return;
                }
                // balance is sent twice, as curAmt and balance, and money becomes noaccmoney;
                // ifauto defaults to 1 and approveStatus to 0. Example:
                // {"status":"0","balance":"12.50","money":"3.00"} gives curAmt and balance
                // "12.50", noaccmoney "3.00", ifauto 1, approveStatus 0.
                startActivity(new Intent(LMFMainActivity.this, MyBalanceActivity.class)
                        .putExtra("curAmt", wallet.optString("balance"))
                        .putExtra("balance", wallet.optString("balance"))
                        .putExtra("noaccmoney", wallet.optString("money"))
                        .putExtra("ifauto", wallet.optInt("ifauto", 1))
                        .putExtra("approveStatus", wallet.optInt("approveStatus")));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only show a toast, and the balance screen is not
                // opened.
                ToastUtil.show(getString(R.string.poor_network));
            }
        }, request, URL.WALLET_NEW_BALANCE);
    }

    /**
     * 无卡支付：先输入付款的银行卡号和金额，再选服务
     */
    private void askCardAndAmount() {
        // Inflated with no parent because setView puts the form inside the dialog.
        final View form = getLayoutInflater().inflate(R.layout.dialog_no_card_pay, null);
        new AlertDialog.Builder(this).setTitle(R.string.no_card_pay).setView(form)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when OK is pressed, so it holds what was typed. The same trimmed
                        // card number goes out as both accno and qpcid, and empty fields pass on
                        // as empty strings.
                        String card = ((EditText) form.findViewById(R.id.et_card_no)).getText().toString().trim();
                        startActivity(new Intent(LMFMainActivity.this, NoCardPaySelectServiceActivity.class)
                                .putExtra("accno", card)
                                .putExtra("qpcid", card)
                                .putExtra("money", ((EditText) form.findViewById(R.id.et_money)).getText().toString().trim()));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }
}
