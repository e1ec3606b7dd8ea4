/*
 * Shows the reward status of one payment device from the CollectionCodeBean.ObjBean passed in the
 * "info" bundle under "codeDetail". initView copies the bean's fields into this activity, loads
 * the device image, sets a progress bar from the transaction amount against the target amount, and
 * then calls isSettleReward and interString. isSettleReward reveals one status panel from the Y
 * flags. interString fills the model and serial line and turns the device text into a spaced list.
 */
package com.braridex.yirongma.payment.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.EquipRewardPresenter;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class EquipRewardActivity extends BasicActivity<EquipRewardPresenter> {

    @Bind(R.id.tv_titlebar_back_title)
    TextView tv_head;
    @Bind(R.id.iv_equip)
    ImageView iv_equip;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_equip_sn)
    TextView tv_equip_sn;
    @Bind(R.id.tv_all_money)
    TextView tv_all_money;
    @Bind(R.id.tv_start_money)
    TextView tv_start_money;   //已完成金额
    @Bind(R.id.tv_instruction1)
    TextView tv_instruction1;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;

    @Bind(R.id.ll_equip_no_active)
    LinearLayout ll_equip_no_active;

    @Bind(R.id.ll_equip_active)
    LinearLayout ll_equip_active;
    @Bind(R.id.ll_reward_setting)
    LinearLayout ll_reward_setting;
    @Bind(R.id.ll_reward_settled)
    LinearLayout ll_reward_settled;
    @Bind(R.id.ll_equip_no_standard)
    LinearLayout ll_equip_no_standard;

    /**
     * Remote image address for the device; an empty string means no image is loaded.
     */
    String deviceUrl;  //设备url
    private String timeDiff;
    private String payDeposit;   //是否缴纳保证金
    private String isReach; //设备是否达标
    /**
     * Flag values are compared with "Y"; any other value, including a lowercase one, counts as no.
     */
    private String isSettle; //是否已结算，Y表示已结算
    private String quickpayFlg;
    private String deviceModel;
    private String transAmount;
    private String isFailure; //Y表示设备无效
    private String reachTransAmount;
    private String deviceNo;
    private String rebateDays;
    private String deviceText;

    private static final int MSG_PROGRESS_UPDATE = 0x110;
    private Bitmap ivCodeBitmap = null;
   CollectionCodeBean.ObjBean codeDetail;
    @Override
    protected EquipRewardPresenter getPresenter() {
        return new EquipRewardPresenter((BaseActivity) context());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equip_reward;
    }

    @Override
    public void initView() {
        super.initView();
        tv_head.setText("设备奖励");
         // The bundle and the serialized bean must both be present, because every field below is
         // read from codeDetail.
         codeDetail = (CollectionCodeBean.ObjBean) getIntent().getBundleExtra("info").getSerializable("codeDetail");
          deviceUrl = codeDetail.getDeviceUrl();
          timeDiff = codeDetail.getTimeDiff();
          payDeposit = codeDetail.getPayDeposit();
          isReach =codeDetail.getIsReach();
          isSettle = codeDetail.getIsSettle();
          quickpayFlg = codeDetail.getQuickpayFlg();
          deviceModel = codeDetail.getDeviceModel(); //产品型号
          transAmount = codeDetail.getTransAmount();
          isFailure = codeDetail.getIsFailure();
          reachTransAmount = codeDetail.getReachTransAmount();
          deviceNo = codeDetail.getDeviceNo();
          rebateDays = codeDetail.getRebateDays();
          deviceText = codeDetail.getDeviceText();
        if (!deviceUrl.equals("")) {
            Picasso.with(this).load(deviceUrl).into(iv_equip);
        }
        // A missing transaction amount is treated as zero so the float parse below has a number to
        // read.
        if (transAmount == null) {
            transAmount = "0";
        }
        // The progress value drops the fraction while the label keeps two decimals: "12.5" gives
        // progress 12 and the text "12.50元".
        float amount = Float.parseFloat(transAmount);
        int progress = (int) amount;
        DecimalFormat df = new DecimalFormat("0.00");
        String st = df.format(amount);
        // reachTransAmount must be a whole-number string for parseInt; "5000" sets the bar's
        // maximum to 5000 and the total label to "/5000.00元".
        int reachTransNumber = Integer.parseInt(reachTransAmount);
        mProgressBar.setMax(reachTransNumber);
        mProgressBar.setProgress(progress);
        tv_start_money.setText(st + "元");
        tv_all_money.setText("/" + reachTransAmount + ".00元");
        // Both helpers run after the copies above because they read the copied fields instead of
        // codeDetail.
        isSettleReward();
        interString();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks one panel by checking in order: device invalid (isFailure Y), no deposit paid, target
     * not reached, then settled or still settling. For example, isFailure "N", payDeposit "Y",
     * isReach "Y" and isSettle "N" show the settling panel. The method only sets a panel visible
     * and hides none, so the layout is expected to start with all five hidden.
     */
    public void isSettleReward(){
        if (!isFailure.equals("Y")) {
            if (payDeposit.equals("Y")) {//交纳保证金
                if (isReach.equals("Y")) {//设备达标
                    if (isSettle.equals("Y")) {//结算完
                            ll_reward_settled.setVisibility(View.VISIBLE);
                    } else {//正在结算
                            ll_reward_setting.setVisibility(View.VISIBLE);
                    }
                } else {//设备未达标
                    ll_equip_active.setVisibility(View.VISIBLE);
                }
            } else {//未交纳保证金
                ll_equip_no_active.setVisibility(View.VISIBLE);
            }
        }else {//设备无效
            ll_equip_no_standard.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Writes "model (S/N: number)" when both parts are non-empty; if either is empty both are
     * blanked, giving " (S/N: )".
     */
    public void interString() {
        if (!deviceModel.equals("")&&!deviceNo.equals("")) {
            tv_equip_sn.setText(deviceModel + " (S/N: " + deviceNo + ")");
        }else {
            deviceModel = "";
            deviceNo = "";
            tv_equip_sn.setText(deviceModel + " (S/N: " + deviceNo + ")");
        }
        // The split uses the full-width semicolon. "A；B；C" becomes "A;\n\nB;\n\nC\n\n": every
        // piece but the last gets an ASCII semicolon, and each piece is followed by a blank line.
        String[] strs = deviceText.split("；");
        StringBuilder instruction = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (i < strs.length - 1)
                instruction.append(strs[i] + ";\n\n");
            else
                instruction.append(strs[i] + "\n\n");
        }
        tv_instruction1.setText(instruction);
    }

}
