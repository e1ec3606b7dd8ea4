/*
 * Lists the receipt codes of the store passed in the intent and shows the QR image of whichever
 * code is tapped. load asks the presenter for the store's bound codes. showInfo puts the reply
 * into the list adapter and toggles the no-code label. The adapter is shared between showInfo,
 * which fills it, and the item click, which reads the tapped row's image url.
 */
package com.braridex.yirongma.payment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.CollectionCodeListAdapter1;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.CollectionCodeManagerPresenter;
import com.squareup.picasso.Picasso;

import java.util.Map;

/**
 * 收款：选中门店的收款码，点一个码显示它的二维码给顾客扫
 */
public class PosPayActivity extends BasicActivity<CollectionCodeManagerPresenter> {

    private CollectionCodeListAdapter1 adapter;

    @Override
    protected CollectionCodeManagerPresenter getPresenter() {
        return new CollectionCodeManagerPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pos_pay;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_head)).setText(getIntent().getStringExtra("storeName"));
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CollectionCodeListAdapter1(this);
        ListView list = (ListView) findViewById(R.id.lv_code_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped row with no url leaves the previously shown image in place.
                String url = adapter.getItem(position).tidUrl;
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(PosPayActivity.this).load(url).into((ImageView) findViewById(R.id.iv_code));
                }
            }
        });
    }

    @Override
    protected void load() {
        presenter.queryStoreBind(0, getIntent().getStringExtra("storeId"), 0);
    }

    @Override
    public void showInfo(Map map) {
        CollectionCodeBean bean = (CollectionCodeBean) map.get("data");
        // When the reply has no data the adapter keeps its current rows. Otherwise the whole list
        // is replaced, since addAllList ignores its refresh flag.
        if (bean.getData() != null) {
            adapter.addAllList(bean.getData(), true);
        }
        // The label reads the adapter after the update, so it shows only when no code is listed.
        findViewById(R.id.tv_no_code).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
