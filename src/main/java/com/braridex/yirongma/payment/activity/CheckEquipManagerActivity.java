/*
 * Hosts two tabbed panels for one store's cashier equipment inside the fl_manage container: a
 * collection-code panel and a plug-in panel. It also lets the user bind a cloud number to a
 * terminal. initView reads storeId and storeName from the launching intent, passes them as
 * arguments to the collection-code fragment and shows it at once. The plug-in fragment is built
 * only the first time its tab is picked. Tab clicks restyle both buttons and the indicator views,
 * then hide one fragment and show the other, with current_click recording which one is in front. A
 * bind request sent from the dialog is answered through the presenter in showInfo, which closes
 * the screen.
 */
package com.braridex.yirongma.payment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.Fragment.CollectCodeManageFragment;
import com.braridex.yirongma.payment.Fragment.PlugInFragment;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.CollectionCodeManagerPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.Map;

/**
 * 收银设备管理
 */
public class CheckEquipManagerActivity extends BasicActivity<CollectionCodeManagerPresenter> implements View.OnClickListener {

    LinearLayout ll_back;
    Button bt_collect_code;
    Button bt_plug_in;
    View view1;
    View view2;
    /**
     * Which tab is in front: 1 for the collection-code panel, 2 for the plug-in panel. It starts
     * at 1 because initView adds the collection-code fragment straight away.
     */
    private int current_click = 1;
    /**
     * Holds the last trimmed cloud number typed into the bind dialog.
     */
    String yunId;
    String storeId;
    String type;
    /**
     * Once added, both fragments stay attached and are switched with hide and show, so each keeps
     * its own state across tab changes.
     */
    CollectCodeManageFragment collectCodeManageFragment;
    PlugInFragment plugInFragment;
    TextView tv_head;
    FrameLayout fl_manage;
    String storeName;

    @Override
    protected CollectionCodeManagerPresenter getPresenter() {
        return new CollectionCodeManagerPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_equip_manager;
    }

    @Override
    public void initView() {
        super.initView();
        collectCodeManageFragment = new CollectCodeManageFragment();
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        bt_collect_code = (Button) findViewById(R.id.bt_collect_code);
        bt_plug_in = (Button) findViewById(R.id.bt_plug_in);
        fl_manage = (FrameLayout) findViewById(R.id.fl_manage);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_head.setText("收银设备管理");
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        ll_back.setOnClickListener(this);
        bt_collect_code.setOnClickListener(this);
        bt_plug_in.setOnClickListener(this);
        // Both extras are copied into each fragment's arguments; a missing extra is read as null
        // and passed on as null.
        storeId = getIntent().getStringExtra("storeId");
        storeName=getIntent().getStringExtra("storeName");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("storeName",storeName);
        collectCodeManageFragment.setArguments(bundle);
        // The fragment is added without a back-stack entry, so Back finishes the activity rather
        // than removing the panel.
        transaction.add(R.id.fl_manage, collectCodeManageFragment);
        transaction.commit();
    }

    /**
     * Dialog for binding a cloud number to terminal tid in this store. Confirming closes the
     * dialog; the bind result arrives in showInfo.
     */
    public void showElecDialog(final String tid, final String url) {
        final Dialog mDialog = new Dialog(CheckEquipManagerActivity.this, R.style.MyDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View mPopup = inflater.inflate(R.layout.elec_invoice_dialog4, null);
        mDialog.setContentView(mPopup);
        mDialog.setCanceledOnTouchOutside(true);
        final EditText et_cloud_number = (EditText) mPopup.findViewById(R.id.et_cloud_number);
        Button bt_sure = (Button) mPopup.findViewById(R.id.bt_sure);

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding whitespace is trimmed, so input of only spaces becomes an empty
                // string before it is sent.
                yunId = et_cloud_number.getText().toString().trim();
                // Uses the storeId read from the launching intent. The dialog closes as soon as
                // this call returns, without waiting for the reply.
                presenter.bindCloud(yunId, storeId, tid);
                mDialog.dismiss();
            }
        });
        mPopup.findViewById(R.id.iv_close_window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        mDialog.show();
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        if (map != null) {
            CollectionCodeBean bindBean = (CollectionCodeBean) map.get("result");
            if (bindBean != null) {
                ToastUtil.show(bindBean.getMessage());
            }
        } else {
            ToastUtil.show("绑定错误");
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_collect_code:
                // Picking a tab sets it to 17sp in the main color, sets the other to 14sp in the
                // secondary color and moves the indicator line. This restyling runs even when the
                // tab is already active.
                bt_collect_code.setTextColor(getResources().getColor(R.color.lmf_main_color));
                bt_collect_code.setTextSize(17.0f);
                bt_plug_in.setTextColor(getResources().getColor(R.color.text_color2));
                bt_plug_in.setTextSize(14.0f);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                // The transaction is skipped when this tab is already in front, so repeated taps
                // commit nothing.
                if (current_click != 1) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                    if (collectCodeManageFragment == null) {
                        transaction1.add(R.id.fl_manage, collectCodeManageFragment);
                    } else {
                        transaction1.show(collectCodeManageFragment);
                    }
                    if (plugInFragment != null) {
                        transaction1.hide(plugInFragment);
                    }
                    transaction1.commit();
                    current_click = 1;
                }
                break;
            case R.id.bt_plug_in:
                bt_plug_in.setTextColor(getResources().getColor(R.color.lmf_main_color));
                bt_plug_in.setTextSize(17.0f);
                bt_collect_code.setTextColor(getResources().getColor(R.color.text_color2));
                bt_collect_code.setTextSize(14.0f);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                if (current_click != 2) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                    if (collectCodeManageFragment != null) {
                        transaction1.hide(collectCodeManageFragment);
                    }
                    // On the first visit to this tab, the plug-in fragment is built with the same
                    // store extras as the first panel and added to the same container. Later
                    // visits only show the existing instance.
                    if (plugInFragment == null) {
                        plugInFragment = new PlugInFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("storeId", storeId);
                        bundle1.putString("storeName",storeName);
                        plugInFragment.setArguments(bundle1);
                        transaction1.add(R.id.fl_manage, plugInFragment);
                    } else {
                        transaction1.show(plugInFragment);
                    }
                    transaction1.commit();
                    // Recorded only after the commit, so the next tap on this tab takes the skip
                    // path.
                    current_click = 2;
                }
                break;

        }
    }
}
