/*
 * Shows industry names fetched through IndustryPresenter. load asks the presenter for the data,
 * and the presenter answers through showInfo with a map whose "industryBean" entry holds the
 * entries. Each entry's MCC name becomes one row of the ListView through IndustryAdapter.
 */
package com.braridex.yirongma.payment.activity;

import android.widget.ListView;

import butterknife.Bind;

import com.braridex.data.bean.IndustryBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.IndustryAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.IndustryPresenter;

import java.util.List;
import java.util.Map;

public class IndustryActivity extends BasicActivity<IndustryPresenter> {
    private Map mDatas;
    private String mcccode;
    private List<IndustryBean.ObjEntity> mList;

    @Bind(R.id.lv_industry)
    ListView mIndustry;

    @Override
    protected IndustryPresenter getPresenter() {
        return new IndustryPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_industry;
    }

    @Override
    protected void load() {
        super.load();
        presenter.getindustry();
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        mDatas = map;
        // mList keeps the entries in the same order as names, so row i corresponds to
        // mList.get(i).
        mList = ((IndustryBean) map.get("industryBean")).getObj();
        String[] names = new String[mList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mList.get(i).getMCCNAME();
        }
        // Each call sets a new adapter, so a later response replaces the rows rather than adding
        // to them.
        mIndustry.setAdapter(new IndustryAdapter(this, names));
    }

}
