/*
 * Paged member list: the search button and pull-to-refresh reset to page 0, and reaching the last
 * row asks for the next page when the server said one exists. Each query posts the merchant
 * number, trimmed search text, page and page size; a successful reply replaces the rows on page 0
 * or appends them otherwise. Subclasses change the list by overriding createAdapter, getTitleText
 * and getUrl. query relies on the swipe layout and search field that initView sets up.
 */
package com.braridex.yirongma.member.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.adapter.LMFMemberInformationAP;
import com.braridex.yirongma.member.model.LMFMemberInformationBean;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 查询会员：按姓名或手机号搜索，分页；点一个会员进入会员资料
 */
public class LMFMemberInformationAt extends BaseActivity implements View.OnClickListener {

    private static final int ROWS_PER_PAGE = 20;

    protected BaseAdapter adapter;
    /**
     * Must be the same list object the adapter shows; createAdapter sets both.
     */
    protected List<LMFMemberInformationBean.MemberInforBean> rows;
    private MySwipe mySwipe;
    private TextView tvNoData;
    private EditText etSearch;
    /**
     * Zero-based page index; 0 means the next reply replaces the list.
     */
    private int page = 0;
    /**
     * Taken from the last successful reply; false until one arrives, so load-more before that
     * shows the all-loaded footer.
     */
    private boolean hasNextPage;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_lmf_member_list);
        ((TextView) findViewById(R.id.tv_head)).setText(getTitleText());
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        // Runs before setAdapter so a subclass adapter is in place.
        createAdapter();
        ListView listView = (ListView) findViewById(R.id.lv_members);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LMFMemberInformationAt.this, MemberInformationActivity.class);
                // The footer comes after all rows, so row positions match indexes in rows.
                intent.putExtra("memCode", rows.get(position).getMemCode());
                startActivity(intent);
            }
        });
        mySwipe = (MySwipe) findViewById(R.id.lv_swipe);
        mySwipe.setChildView(listView);
        mySwipe.addFooterView();
        // MyLoad is an inner class, so it is built against this swipe instance.
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                // super shows the loading text and spinner before deciding.
                super.onLoad();
                if (hasNextPage) {
                    // Example: after page 0 with hasNextPage true, this asks for page 1, whose
                    // rows are appended.
                    page++;
                    query();
                } else {
                    mySwipe.loadAllData();
                    // No request is sent, so the loading flag is cleared at once; this also fires
                    // onLoadEnd.
                    mySwipe.setLoading(false);
                }
            }

            @Override
            public void onLoadEnd() {
                super.onLoadEnd();
                mySwipe.clearFootAnimation();
            }
        });
        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // Back to page 0 so the reply replaces the list.
                page = 0;
                query();
            }
        });
    }

    @Override
    protected void initData() {
        query();
    }

    protected void createAdapter() {
        LMFMemberInformationAP informationAP = new LMFMemberInformationAP(this);
        rows = informationAP.mMemberInforBeen;
        adapter = informationAP;
    }

    protected String getTitleText() {
        return getString(R.string.query_member);
    }

    protected String getUrl() {
        return Constant.QUERY_HYGL_MEMBER_INFORMATION_DA;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                page = 0;
                query();
                break;
            default:
                break;
        }
    }

    private void query() {
        // Dialog only for a first page from the search button or the initial load; pull-to-refresh
        // shows its own indicator and later pages use the footer.
        if (page == 0 && !mySwipe.isRefreshing()) {
            showProgressDialog("");
        }
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("merchantID", SharedPreferencesUtil.getInstance(this).getKey("merchantID"));
            jsonRequest.put("search", etSearch.getText().toString().trim());
            jsonRequest.put("page", page);
            jsonRequest.put("rowsPerPage", ROWS_PER_PAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleySingleton.getInstance(this).addJsonObjectRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                mySwipe.setRefreshing(false);
                // Clears the load flag so another load can start, and stops the footer spinner
                // through onLoadEnd.
                mySwipe.setLoading(false);
                LMFMemberInformationBean bean = new Gson().fromJson(response.toString(), LMFMemberInformationBean.class);
                // On a non-zero status the list and hasNextPage are left unchanged.
                if (!"0".equals(bean.getStatus())) {
                    ToastUtil.shortShow(LMFMemberInformationAt.this, bean.getMessage());
                    return;
                }
                if (page == 0) {
                    rows.clear();
                }
                rows.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                hasNextPage = bean.isHasNextPage();
                if (hasNextPage) {
                    mySwipe.resetText();
                } else {
                    mySwipe.loadAllData();
                }
                // The empty notice follows the whole list, not just the last page.
                tvNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                mySwipe.setRefreshing(false);
                // Clears refresh and load state so the user can try again.
                mySwipe.setLoading(false);
                ToastUtil.shortShow(LMFMemberInformationAt.this, getString(R.string.poor_network));
            }
        }, jsonRequest, getUrl());
    }
}
