/*
 * Lists the collection codes bound to one store, with pull-to-refresh and 20-row paging, and opens
 * a detail screen or a bind screen from the list. storeId and storeName come from the fragment
 * arguments and are forwarded to both screens. onResume and the refresh gesture reset page to 0
 * and set isRefresh. The load-more callback moves page on by 20 only when the previous response
 * held exactly 20 rows. queryCollectCode posts the offset and limit through VolleySingleton, and
 * its response handler merges rows into mDataList, feeds the adapter and toggles the placeholder
 * and details layouts.
 */
package com.braridex.yirongma.payment.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.fragment.BaseFragment;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.activity.BindReceiptCodeActivity1;
import com.braridex.yirongma.payment.activity.CollectionCodeDetailActivity;
import com.braridex.yirongma.payment.adapter.CollectionCodeListAdapter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *收款码管理界面
 */

public class CollectCodeManageFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls, so the view tree and its listeners are built only once per
     * fragment instance.
     */
    private View root_view;
    private CollectionCodeListAdapter codeListAdapter;
    //收款码列表
    private ListView lv_code_list;
    private MySwipe mySwipe;
    private Button bind_collection_code;
    /**
     * Row offset sent as start; it is 0 or a multiple of 20.
     */
    private int page;
    LinearLayout ll_no_code_layout;
    LinearLayout ll_code_details;
    LinearLayout ll_dimen;
    /**
     * True for a first-page query, which makes the response clear mDataList instead of appending
     * to it.
     */
    private boolean isRefresh;
    /**
     * Holds the tidUrl of the most recently clicked row.
     */
    private String url; //tidUrl




    /**
     * Row count of the last response whose count was not "0"; a value of 20 means another page may
     * exist.
     */
    int length = 0;
    private Dialog mDialog;


    String storeId = "";
    String storeName = "";
    /**
     * Rows gathered across pages; clicked list positions index into it.
     */
    List<CollectionCodeBean.DataBean> mDataList = new ArrayList<>();
    private String fjStatus;
    private String sn;
    private String snName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its old container; removing it avoids the "child
        // already has a parent" exception when it is returned again.
        if (root_view == null) {
            root_view = inflater.inflate(R.layout.fragment_check_out_manage, null);
            initView(root_view);
        } else {
            ViewGroup viewGroup = (ViewGroup) root_view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(root_view);
            }
        }
        return root_view;
    }

    public void initView(View root_view) {

        // The fragment must be created with arguments: a missing bundle throws here, while a
        // missing key only leaves storeId or storeName null.
        Bundle bundle = getArguments();
        storeId = bundle.getString("storeId");
        storeName = bundle.getString("storeName");
        ll_no_code_layout = root_view.findViewById(R.id.ll_no_code_layout);
        mySwipe = root_view.findViewById(R.id.lv_query_clerk);
        lv_code_list = root_view.findViewById(R.id.lv_code_list);
        ll_code_details = root_view.findViewById(R.id.ll_code_details);
        ll_dimen = root_view.findViewById(R.id.ll_dimen);

        codeListAdapter = new CollectionCodeListAdapter(getActivity());
        lv_code_list.setAdapter(codeListAdapter);
        lv_code_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                CollectionCodeBean.DataBean dataBean = mDataList.get(position);
                Intent intent = new Intent(getActivity(), CollectionCodeDetailActivity.class);
                fjStatus = dataBean.fjStatus;
                sn = dataBean.sn;
                snName = dataBean.snName;
                intent.putExtra("fjStatus", fjStatus);
                intent.putExtra("sn", sn);
                intent.putExtra("snName", snName);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                intent.putExtra("tid",mDataList.get(position).tid);
                intent.putExtra("tidName", dataBean.tidName);
                if(mDataList != null && mDataList.size() != 0 && mDataList.get(position) != null){
                    url = mDataList.get(position).tidUrl;
                }
                // A null or empty tidUrl is sent as "", so the detail screen always receives a
                // non-null url extra.
                intent.putExtra("url", TextUtils.isEmpty(url) ? "":url);
                startActivity(intent);
            }

        });

        bind_collection_code = root_view.findViewById(R.id.bind_collection_code);
        bind_collection_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BindReceiptCodeActivity1.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                startActivity(intent);
            }
        });
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(lv_code_list);
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(getActivity()) {
            @Override
            public void onLoad() {
                super.onLoad();
                // isRefresh false makes the next response append its rows to mDataList.
                isRefresh = false;
                // A full page of 20 suggests more rows. With 45 codes, starts 0, 20 and 40 return
                // 20, 20 and 5 rows, and the next pull finds length 5 and only marks everything
                // loaded.
                if (length == 20) {
                    page += 20;
                    queryCollectCode();
                } else {
                    mySwipe.loadAllData();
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
                // A refresh restarts from offset 0, and the response then replaces the list.
                isRefresh = true;
                page = 0;
                queryCollectCode();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries from the first row on every resume, including the first show, with isRefresh set.
        isRefresh = true;
        page = 0;
        queryCollectCode();
    }

    private void queryCollectCode() {
                Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both indicators stop before any branch runs, so neither spinner stays on
                        // whatever the response holds.
                        mySwipe.setRefreshing(false);
                        mySwipe.setLoading(false);
                        Gson mGson = new Gson();
                        String count = response.optString("count");
                        // When count is "0", the details area is hidden and the placeholder is
                        // shown; mDataList, length and the adapter keep their previous contents.
                        if ("0".equals(count)) {
                            ll_code_details.setVisibility(View.GONE);
                                          ll_no_code_layout.setVisibility(View.VISIBLE);

                        } else {
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            JSONArray body = response.optJSONArray("data");
                            // A missing data array is treated as empty, so Gson parses "[]" and
                            // rows is an empty list, not null.
                            if (body == null) body = new JSONArray();
                            // Added to the rows so far (a refresh clears them first); length then
                            // tells onLoad whether a further page may exist.
                            List<CollectionCodeBean.DataBean> rows = mGson.fromJson(body.toString(), new TypeToken<List<CollectionCodeBean.DataBean>>() {
                            }.getType());
                            mDataList.addAll(rows);
                            length = rows.size();
                            if(mDataList != null && mDataList.size() > 0){
                                ll_no_code_layout.setVisibility(View.GONE);
                                ll_code_details.setVisibility(View.VISIBLE);
                                ll_dimen.setVisibility(View.GONE);
                                // isRefresh is passed with the full accumulated list, not just the
                                // new rows.
                                codeListAdapter.addAllList(mDataList, isRefresh);
                            }else{
                                // An empty data array shows ll_dimen and the empty placeholder
                                // together with the details area; the adapter drops its rows.
                                codeListAdapter.addAllList(mDataList, isRefresh);
                                ll_dimen.setVisibility(View.VISIBLE);
                                ll_no_code_layout.setVisibility(View.VISIBLE);
                                ll_code_details.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                };

                // On failure only the spinners stop and a toast is shown; mDataList and length
                // stay as they were.
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mySwipe.setRefreshing(false);
                        mySwipe.setLoading(false);
                        ToastUtil.show("网络连接不佳");
                    }
                };

                // All values are sent as strings; limit "20" must match the 20 checked in onLoad,
                // and start carries page as the row offset.
                JSONObject jsonRequest = new JSONObject();
                try {
                    jsonRequest.put("storeId", storeId);
                    jsonRequest.put("query","");
                    jsonRequest.put("limit","20");
                    jsonRequest.put("type","0");
                    jsonRequest.put("start", String.valueOf(page));
                    // The request goes through the shared Volley queue, and listener or
                    // errorListener runs later on the main thread.
                    VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.QUERY_STORE_BIND_INFO);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
    }
}
