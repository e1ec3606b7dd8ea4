/*
 * Lets the user pick a date range, a payment type and a refund-only flag, checks the dates, and
 * returns the choices to the caller with RESULT_OK. Both dates start as today. On confirm, the
 * range is parsed with the shared strict formatter. It is rejected if either date fails to parse
 * or the end comes before the start. The result intent also carries four keys set to empty
 * strings.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订单筛选：日期段、支付方式、只看退款。结果交回订单明细
 */
public class ScreeningActivity extends BaseActivity implements View.OnClickListener {

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int getContentView() {
        return R.layout.activity_screening;
    }

    @Override
    public void initView() {
        // Strict parsing makes out-of-range fields, such as month 13, fail instead of rolling over
        // into a later date.
        mFormat.setLenient(false);
        String today = mFormat.format(new Date());
        ((EditText) findViewById(R.id.et_start_date)).setText(today);
        ((EditText) findViewById(R.id.et_end_date)).setText(today);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }
        String start = ((EditText) findViewById(R.id.et_start_date)).getText().toString().trim();
        String end = ((EditText) findViewById(R.id.et_end_date)).getText().toString().trim();
        try {
            // Equal start and end dates pass, since before is false for the same day.
            if (mFormat.parse(end).before(mFormat.parse(start))) {
                ToastUtil.show(getString(R.string.start_after_end));
                return;
            }
        } catch (ParseException e) {
            ToastUtil.show(getString(R.string.date_format_hint));
            return;
        }
        // 支付方式：-1 不限，1 微信，2 支付宝，3 银联
        int checked = ((RadioGroup) findViewById(R.id.rg_pay_type)).getCheckedRadioButtonId();
        // A group with no button checked reports -1 and so maps to no filter, as does any button
        // not listed here.
        int payType = checked == R.id.rb_wechat ? 1 : checked == R.id.rb_alipay ? 2 : checked == R.id.rb_unionpay ? 3 : -1;
        Intent data = new Intent()
                .putExtra("dataStart", start)
                .putExtra("dataEnd", end)
                .putExtra("payType", payType)
                .putExtra("checBox", ((CheckBox) findViewById(R.id.cb_refund)).isChecked() ? "1" : "0")
                .putExtra("accountFlag", "")
                .putExtra("tid", "")
                .putExtra("sourceId", "")
                .putExtra("isAmount", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
