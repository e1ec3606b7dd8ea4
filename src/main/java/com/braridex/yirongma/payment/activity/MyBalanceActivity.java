/*
 * Shows the balance, in-transit amount and withdrawable amount passed in by intent, and lets the
 * user withdraw part or all of the withdrawable amount or toggle automatic transfer of the
 * balance. A withdrawal runs from withDrawCash or allWithDrawCash to queryMerchantInfo, which
 * fetches the bank card. showWithDrawDialog then checks the range, handleBalanceWithDrawRequest
 * hands a form to the presenter, and showInfo updates the withdrawable amount from the result. The
 * flag field records which kind of withdrawal is under way across these asynchronous steps, while
 * input_amount and curAmt carry the amounts. The switch runs its own confirm dialog and request,
 * apart from the presenter.
 */
package com.braridex.yirongma.payment.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.AutonymCertificationInfoBean;
import com.braridex.data.bean.MyBalanceBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.utils.CommonMethod;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.MyBalancePresenter;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的余额界面
 */

public class MyBalanceActivity extends BasicActivity<MyBalancePresenter> implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.my_balance)
    TextView my_balance;
    @Bind(R.id.on_way_balance)
    TextView on_way_balance;
    @Bind(R.id.switch_interest)
    Switch switch_interest;
    @Bind(R.id.tv_approve_status)
    TextView tv_approve_status;
    @Bind(R.id.withdraw_cash_balance)
    TextView withdraw_cash_balance;
    @Bind(R.id.et_import_money)
    EditText et_import_money;

    /**
     * Withdrawable amount as a two-decimal string; it is what a full withdrawal sends and what
     * showInfo subtracts from.
     */
    private String curAmt;
    private String balance;
    private String onWayMoney;
    /**
     * 0 means automatic transfer is on (switch checked) and any other value means off; it defaults
     * to 1 when the extra is absent.
     */
    private int ifauto;
    private int approveStatus;
    private String allMoney;
    private String msg;
    private String bankCardNumber;
    private String bankCardName;
    private String input_amount;//输入的提现金额
    /**
     * 1 for a typed amount, 2 for a full withdrawal; it is set before queryMerchantInfo and read
     * again in its callback and in showInfo.
     */
    private int flag;
    /**
     * Guards the text watcher against its own setText: it is true while the reformatted text is
     * written back, so the nested onTextChanged call only clears it.
     */
    private boolean changed;
    /**
     * Indexed by approveStatus: 1 pending, 3 returned, 4 approved; 0 and 2 show empty text.
     */
    private String[] state = {"", "待审核", "", "退回", "审核通过"};
    /**
     * Two decimals with at least one integer digit, rounded half-even by DecimalFormat's default:
     * 3 gives "3.00" and 0.5 gives "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected MyBalancePresenter getPresenter() {
        return new MyBalancePresenter((BaseActivity) context());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initData() {
        super.initData();

        curAmt = getIntent().getStringExtra("curAmt");
        balance = getIntent().getStringExtra("balance");
        ifauto = getIntent().getIntExtra("ifauto", 1);
        approveStatus = getIntent().getIntExtra("approveStatus", 0);
        onWayMoney = getIntent().getStringExtra("noaccmoney");
        // All three amounts share one try, so if any extra is missing or not a number, all three
        // fall back to "0.00"; otherwise "12.5" becomes "12.50".
        try{
            curAmt = df.format(Double.parseDouble(curAmt));
            balance = df.format(Double.parseDouble(balance));
            onWayMoney = df.format(Double.parseDouble(onWayMoney));
        }catch (Exception e){
            e.printStackTrace();
            curAmt = "0.00";
            balance = "0.00";
            onWayMoney = "0.00";
        }

        my_balance.setText(balance);
        on_way_balance.setText(onWayMoney);
        withdraw_cash_balance.setText(curAmt);
        if (ifauto == 0) {
            switch_interest.setChecked(true);
        } else {
            switch_interest.setChecked(false);
        }

        // An out-of-range status leaves the label's layout text unchanged instead of indexing past
        // the array.
        if (approveStatus <= 4 && approveStatus >= 0) {
            tv_approve_status.setText(state[approveStatus]);
        }
        // While a switch change is pending review, the user cannot toggle the switch again.
        if (approveStatus == 1) {//待审核
            switch_interest.setClickable(false);
        } else {
            switch_interest.setClickable(true);
        }

        // Both listeners are attached only after the initial values are set, so the setChecked
        // calls above do not open the confirm dialog.
        et_import_money.addTextChangedListener(new MyTextChangeListener());
        switch_interest.setOnCheckedChangeListener(this);
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        // The map is expected to carry a Boolean under "success" and a MyBalanceBean under "bean";
        // the result is treated as the outcome of the withdrawal described by flag and
        // input_amount.
        boolean success = (boolean) map.get("success");
        MyBalanceBean bean = (MyBalanceBean) map.get("bean");
        if (success) {
            String info = bean.getObj().getInfo();
            ToastUtil.show(info);
            // flag 2 withdrew everything. Otherwise the typed amount is subtracted from curAmt,
            // which keeps the new amount in df's format for the next withdrawal.
            if (flag == 2) {
                curAmt = "0.00";
                withdraw_cash_balance.setText(curAmt);
            } else {
                curAmt = df.format(Double.parseDouble(curAmt) - Double.parseDouble(input_amount));
                withdraw_cash_balance.setText(curAmt);
            }
        } else {
            String msg = bean.getMsg();
            ToastUtil.show(msg);
        }
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.bt_withdraw_cash)
    public void withDrawCash() {
        // Stored in a field because the queryMerchantInfo callback and showInfo read it later.
        input_amount = et_import_money.getText().toString().trim();
        if (perpareForWithDrawCash()) {
            flag = 1;
            queryMerchantInfo();
        }
    }

    @OnClick(R.id.all_bt_withdraw_cash)
    public void allWithDrawCash() {
        // No local check runs for a full withdrawal; the amount comes from curAmt, and only the
        // dialog's range check applies.
        flag = 2;
        queryMerchantInfo();
    }

    private void showWithDrawDialog(final String amount) {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_withdraw_cash, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_withdraw_amount = (TextView) view.findViewById(R.id.tv_withdraw_amount);
        TextView tv_bank_card_num = (TextView) view.findViewById(R.id.tv_bank_card_num);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_submit.setText("提现");
        tv_withdraw_amount.setText("提现金额：￥" + amount + "元");
        // Shows the branch name and the last four digits of the card fetched by queryMerchantInfo,
        // which has to have run first.
        tv_bank_card_num.setText(bankCardName + "  尾号：" + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Range check on submit: above 200000 or below 10 shows a toast and keeps the
                // dialog open. For example, a full withdrawal of curAmt "5.00" is refused here.
                if (Double.parseDouble(amount) > 200000) {
                    ToastUtil.show("提现金额不能高于200000元");
                } else if (Double.parseDouble(amount) < 10) {
                    ToastUtil.show("提现金额不能低于10元");
                } else {
                    handleBalanceWithDrawRequest(amount);
                    dialog.dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void handleBalanceWithDrawRequest(String amount) {
        // mid comes from saved login info and bankAccNo from the last queryMerchantInfo result;
        // the amount is sent as typed or as curAmt.
        RequestBody bodyParams = new FormBody.Builder()
                .add("mid", SavedInfoUtil.getMid(this))
                .add("bankAccNo", bankCardNumber)
                .add("money", amount)
                .build();
        presenter.balanceDrawOut(bodyParams);
    }

    private boolean perpareForWithDrawCash() {
        boolean result = false;
        double cash1 = 0.0;
        double total = 0.0;
        try {
            // Parses the typed text and the displayed withdrawable amount; text such as "." or an
            // empty field throws and shows the input hint.
            cash1 = Double.parseDouble(input_amount);
            total = Double.parseDouble(withdraw_cash_balance.getText().toString().trim());
        } catch (Exception e) {
            //1.只输入一个小数点
            Toast.makeText(this, R.string.input_withdraw_hint, Toast.LENGTH_SHORT).show();
            return result;
        }

        // A zero withdrawable amount stops here with an insufficient-balance message before the
        // input is judged.
        if (total == 0 || total == 0.0) {
            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
            return result;

        } else {

            // Accepted only when 0 < amount <= total: with total 100.00, an input of 100.00
            // passes, while 0.00 and 150.00 show the hint.
            if (!CommonMethod.isEmpty(input_amount) && !(cash1 <= 0.0) && !(cash1 > total)) {
                result = true;
            } else {
                Toast.makeText(this, R.string.input_withdraw_hint, Toast.LENGTH_SHORT).show();
            }
        }

        return result;
    }


    /**
     * Asks the server for the settlement card using the saved mid, then opens the withdraw dialog
     * from the Volley callback on success.
     */
    private void queryMerchantInfo() {
        String url = URL.QUERY_MERCHENT_INFO;
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", SavedInfoUtil.getMid(this));
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    boolean success = object.optBoolean("success");
                    if (success) {
                        Gson gson = new Gson();
                        AutonymCertificationInfoBean bean = gson.fromJson(response, new TypeToken<AutonymCertificationInfoBean>() {
                        }.getType());
                        // The card number and branch are kept in fields for the dialog text and
                        // for the withdraw form.
                        bankCardNumber = bean.getObj().getRows().getBankAccNo();
                        bankCardName = bean.getObj().getRows().getBankBranch();
                    } else {
                        // No settlement card was found: the server's message, and no dialog.
                        ToastUtil.show(object.optString("msg"));
                        return;
                    }
                    // flag 1 shows the typed amount; any other value shows the whole curAmt.
                    if (flag == 1) {
                        showWithDrawDialog(input_amount);
                    } else {
                        showWithDrawDialog(curAmt);
                    }
                } catch (JSONException e) {
                    // A response that is not JSON is only logged, so no dialog appears.
                    e.printStackTrace();
                }
            }
        };
        // Network errors are only logged; the user gets no message and no dialog.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.d("返回错误：" + error.toString());
            }
        };
        VolleySingleton.getInstance(this).addMap(listener, errorListener, map, url);
    }

    //开启转入小金库按钮的监听事件
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs after the switch has already flipped, so isChecked is the new state. Cancel
        // dismisses and puts the switch back, without asking again.
        switch (buttonView.getId()) {
            case R.id.switch_interest:
                if (!isChecked) {
                    msg = "关闭余额转入小金库?此操作最长审核时间为24小时";
                } else {
                    msg = "开启余额转入小金库?";
                }
                final Dialog dialog = new Dialog(this, R.style.MyDialog);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_cash, null);
                dialog.setContentView(view);
                TextView tv_withdraw_amount = (TextView) view.findViewById(R.id.tv_withdraw_amount);
                TextView tv_bank_card_num = (TextView) view.findViewById(R.id.tv_bank_card_num);
                Button btn_submit = (Button) view.findViewById(R.id.btn_submit);
                Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                tv_withdraw_amount.setText(msg);
                tv_bank_card_num.setVisibility(View.GONE);
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the switch's current state, already flipped by the user: checked
                        // sends "0" (on) and unchecked sends "1" (off).
                        String ifauto = "1";
                        if (switch_interest.isChecked()) {
                            ifauto = "0";
                        }
                        isPutInCashBoxRequest(ifauto);
                        dialog.dismiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detaching first keeps setChecked from calling onCheckedChanged again and
                        // opening a second dialog.
                        switch_interest.setOnCheckedChangeListener(null);
                        switch_interest.setChecked(!switch_interest.isChecked());
                        switch_interest.setOnCheckedChangeListener(MyBalanceActivity.this);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    //更新余额转入小金库。ifauto:0开启,1关闭
    private void isPutInCashBoxRequest(String ifauto) {
        // Nothing on screen is reverted on the result: a success shows obj.info, a failure
        // response shows nothing, and the switch keeps the state the user chose.
        String url = URL.UPDATE_SWITCH_STATUS;
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", SavedInfoUtil.getMid(this));
        map.put("ifauto", ifauto);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        String info = obj.optString("info");
                        ToastUtil.show(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络连接不佳");
            }
        };
        VolleySingleton.getInstance(this).addMap(listener, errorListener, map, url);
    }

    /**
     * Treats typed digits as cents: each change strips the dot and shifts two places left. Typing
     * 5 then 6 gives "0.05" then "0.56", and deleting from "0.56" gives "0.05".
     */
    private class MyTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The setText below fires this method again; that nested call sees changed as true and
            // only resets it.
            if (changed) {
                changed = false;
            } else {
                changed = true;
                String numStr = s.toString().replace(".", "");
                // A cleared field stays empty; the withdraw check then asks for an amount.
                if (numStr.isEmpty()) {
                    changed = false;
                    return;
                }
                // BigDecimal keeps the digit string exact, so long inputs are not rounded before
                // formatting.
                java.math.BigDecimal num = new java.math.BigDecimal(numStr);

                et_import_money.setText(df.format(num.movePointLeft(2)));
                // Moves the cursor to the end, since setText would otherwise leave it at the
                // start.
                et_import_money.setSelection(et_import_money.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
