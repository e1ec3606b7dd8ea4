/*
 * Lists the clerks of the store passed in the intent and adds cashiers to it. load posts the store
 * id through ClerkSettingUseCase and rebuilds the list from the reply. A tap on the add button
 * sends the typed name and phone to the presenter. Its success callback, showInfo, clears the
 * inputs and calls load again. Both paths share the adapter created in initView.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.QueryClerkListBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.domain.usecase.ClerkSettingUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.net.remote.Subscriber;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.AddClerkPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 店员设置：门店的店员列表，添加收银员
 */
public class ClerkSettingActivity extends BasicActivity<AddClerkPresenter> implements View.OnClickListener {

    /** 添加的店员的职位：收银员 */
    private static final int POSITION_CASHIER = 1;

    private String storeId;
    private String storeName;
    private ArrayAdapter<String> adapter;

    @Override
    protected AddClerkPresenter getPresenter() {
        return new AddClerkPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clerk_setting;
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        ((TextView) findViewById(R.id.tv_head)).setText(storeName);
        // Starts from an empty list, and rows are added only when a clerk query completes.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_clerk)).setAdapter(adapter);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.btn_add_clerk).setOnClickListener(this);
    }

    @Override
    protected void load() {
        JSONObject body = new JSONObject();
        try {
            body.put("storeId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ClerkSettingUseCase(this).setSubscriber(new Subscriber<QueryClerkListBean>() {
            @Override
            public void onCompleted(QueryClerkListBean result) {
                // Clearing first lets a reload replace the rows instead of doubling them: two
                // clerks in the reply give exactly two rows, however often load runs.
                adapter.clear();
                for (QueryClerkListBean.ObjBean clerk : result.getData()) {
                    adapter.add(clerk.employName + "  " + clerk.employPhone);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the existing rows stay, and only a network toast is shown.
                ToastUtil.show(getString(R.string.poor_network));
            }

            @Override
            public void onProcess(LoadingBean bean) {
            }

            @Override
            public Class<?> getType() {
                // Names the bean class that matches this subscriber's type parameter.
                return QueryClerkListBean.class;
            }
        }).setPackage(body).execute(RequestIndex.Query_CLERK_NAME);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }
        // Any click other than back comes from the add button, the only other view given this
        // listener.
        EditText name = (EditText) findViewById(R.id.et_clerk_name);
        EditText phone = (EditText) findViewById(R.id.et_clerk_phone);
        // The new clerk is always added as a cashier, with the merchant id read from shared
        // preferences under the key merchantID. The inputs are trimmed but not checked here.
        presenter.addClerk(storeId, name.getText().toString().trim(), phone.getText().toString().trim(),
                POSITION_CASHIER, storeName, SharedPreferencesUtil.getInstance(this).getKey("merchantID"));
    }

    /**
     * 添加成功：清空输入，重新查列表
     */
    @Override
    public void showInfo(Map map) {
        ((EditText) findViewById(R.id.et_clerk_name)).setText("");
        ((EditText) findViewById(R.id.et_clerk_phone)).setText("");
        // Queries again so the list shows the new clerk from the server's reply rather than from
        // the typed values.
        load();
    }
}
