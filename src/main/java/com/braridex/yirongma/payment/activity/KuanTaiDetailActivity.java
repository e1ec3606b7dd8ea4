/*
 * Shows per-counter totals for one store over a time range, reusing the data summary layout.
 * initView hides the selector view and relabels the headers. load sends the start time, end time
 * and store id from the intent to the presenter. showInfo fills the totals and rows from the
 * reply.
 */
package com.braridex.yirongma.payment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braridex.data.bean.DataSummaryBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.DataSummaryAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.KuanTaiDetailPresenter;

import java.util.Map;

/**
 * 数据汇总里一个门店的各款台数据
 */
public class KuanTaiDetailActivity extends BasicActivity<KuanTaiDetailPresenter> {

    @Override
    protected KuanTaiDetailPresenter getPresenter() {
        return new KuanTaiDetailPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_data_summary;
    }

    @Override
    public void initView() {
        findViewById(R.id.selectedParent_boss_bill_activity).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_data_type)).setText("款台数据");
        ((TextView) findViewById(R.id.tv_type_name)).setText("款台名称");
        ((TextView) findViewById(R.id.tv_select_time)).setText(
                getIntent().getStringExtra("mStartTime") + " 至 " + getIntent().getStringExtra("mEndTime"));
    }

    @Override
    protected void load() {
        presenter.queryDeskYrmTransSum(getIntent().getStringExtra("mStartTime"), getIntent().getStringExtra("mEndTime"),
                getIntent().getStringExtra("storeId"));
    }

    @Override
    public void showInfo(Map map) {
        // The presenter's result is expected under the dataSummaryBean key of the map.
        DataSummaryBean bean = (DataSummaryBean) map.get("dataSummaryBean");
        ((TextView) findViewById(R.id.tv_order_amount)).setText(bean.totalAmt);
        ((TextView) findViewById(R.id.tv_order_count)).setText(bean.totalCount);
        // The totals are set whatever the status, but rows are replaced only when status is "0"
        // with non-null data. A failed reply therefore leaves any earlier rows in place.
        if ("0".equals(bean.getStatus()) && bean.getData() != null) {
            ((ListView) findViewById(R.id.lv_store)).setAdapter(new DataSummaryAdapter(this, bean.getData()));
        }
    }
}
