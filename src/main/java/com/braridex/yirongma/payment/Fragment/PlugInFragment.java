/*
 * Shows one store's collection codes (counters) in a pull-to-refresh list that loads more rows in
 * pages of 20, and lets the user add a new counter by name through a dialog. onCreateView inflates
 * the view once, and initView reads the store from the arguments, picks the merchant id and wires
 * the list through handleList. Every load goes through queryCollectCode, whose response replaces
 * or extends mDataList. Before each call, a caller sets two shared fields: isRefresh and the row
 * offset page. onResume, pull-to-refresh and a successful add each restart from offset 0.
 * Load-more advances the offset by 20 only when the previous page came back full.
 */
package com.braridex.yirongma.payment.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseFragment;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.adapter.CollectionCodeListAdapter1;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlugInFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls so that the inflated hierarchy, its listeners and its adapter
     * are built only once for this fragment instance.
     */
    private View root_view;
    RelativeLayout ll_plug;
    LinearLayout ll_dimen;
    LinearLayout ll_no_code_layout;
    LinearLayout ll_plug_manage;
    MySwipe mySwipe;
    ListView lv_plug_list;
    Button bind_collection_code;// 绑定新的收款码

    private CollectionCodeListAdapter1 codeListAdapter;
    private String mMerId;
    /**
     * True when the next query response should replace mDataList, and false when it should be
     * appended; set by every caller just before queryCollectCode.
     */
    private boolean isRefresh;
    private Dialog mDialog;

    // 分页
    private int page;

    /**
     * Filled from the "storeId" argument in initView and sent as storeId in both the list request
     * and the add-counter request.
     */
    String storeId = "";
    String storeName;
    /**
     * Number of rows in the last parsed page; load-more treats 20 as "there may be more".
     */
    int length = 0;

    /**
     * All rows loaded so far across pages, handed whole to the adapter after each response.
     */
    private List<CollectionCodeBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // No layout id is given here; onCreateView below inflates fragment_plug_in itself.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate only once. On later calls, detach the cached view from its old parent first,
        // because a View can have only one parent and adding it again would throw.
        if (root_view == null) {
            root_view = inflater.inflate(R.layout.fragment_plug_in, null);
            // 初始化组件
            initView(root_view);
        } else {
            ViewGroup parent = (ViewGroup) root_view.getParent();
            if (parent != null) {
                parent.removeView(root_view);
            }
        }
        return root_view;
    }

    public void initView(View root_view) {
        Bundle bundle = getArguments();
        // Requires arguments to be set; with no Bundle this line throws a NullPointerException.
        storeId = bundle.getString("storeId");
        storeName = bundle.getString("storeName");
        // 商户号
        String loginType = SharedPreferencesUtil.getInstance(getActivity()).getKey("loginType");
        // A loginType of "0" takes the id from the "merchantID" key; any other value, including a
        // missing one, uses "shopId". The result is sent as merId when adding a counter.
        if ("0".equals(loginType)) {
            mMerId = SharedPreferencesUtil.getInstance(getActivity()).getKey("merchantID");
        } else {
            mMerId = SharedPreferencesUtil.getInstance(getActivity()).getKey("shopId");
        }

        codeListAdapter = new CollectionCodeListAdapter1(getActivity());
        ll_dimen = (LinearLayout) root_view.findViewById(R.id.ll_dimen);
        ll_plug_manage = (LinearLayout) root_view.findViewById(R.id.ll_plug_manage);
        ll_plug = (RelativeLayout) root_view.findViewById(R.id.ll_plug);
        ll_no_code_layout = (LinearLayout) root_view.findViewById(R.id.ll_no_code_layout);
        mySwipe = (MySwipe) root_view.findViewById(R.id.lv_query_plug);
        lv_plug_list = (ListView) root_view.findViewById(R.id.lv_plug_list);
        bind_collection_code = (Button) root_view.findViewById(R.id.bind_collection_plug);
            bind_collection_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindNewCollectionCode();
                }
            });
        lv_plug_list.setAdapter(codeListAdapter);
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(lv_plug_list);
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(getActivity()) {
            @Override
            public void onLoad() {
                super.onLoad();
                // Load-more appends, so the response must not clear mDataList.
                isRefresh = false;
                // 加载更多
                if (length == 20) {
                    page = page + 20;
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
        // Pull-to-refresh restarts from offset 0 and replaces the list.
        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                queryCollectCode();
            }
        });
    }

    /**
     * 弹出输入款台名称的对话框
     */
    public void bindNewCollectionCode() {
        // The dialog and its listeners are built on first use and reused afterwards, so the name
        // field keeps whatever text it held when last closed.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.layout_kuantai_dialog);
            mDialog.setCanceledOnTouchOutside(true);
            TextView ok = (TextView) mDialog.findViewById(R.id.ok_kuantai_dialog);
            ImageView close = (ImageView) mDialog.findViewById(R.id.imgClose_kuantai_dialog);
            final EditText edtName = (EditText) mDialog.findViewById(R.id.edtName_kuantai_dialog);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strName = edtName.getText().toString().trim();
                    // A name that is empty after trimming is rejected with a toast, and the dialog
                    // stays open.
                    if (TextUtils.isEmpty(strName)) {
                        ToastUtil.show("名称不能为空");
                    } else {
                        // The dialog closes right after the request is sent; it does not wait for
                        // the server's answer.
                        queryKuantai(strName);
                        mDialog.dismiss();
                    }
                }
            });
        }
        mDialog.show();
    }

    /**
     * 新增款台
     */
    private void queryKuantai(String name) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stops both swipe indicators, whatever the status.
                mySwipe.setRefreshing(false);
                mySwipe.setLoading(false);
                String status = response.optString("status");
                String message = response.optString("message");
                // Only status "0" counts as success. On success the list is reloaded from the
                // first row so the new counter appears.
                if ("0".equals(status)) {
                    ToastUtil.show(message);
                    isRefresh = true;
                    page = 0;
                    queryCollectCode();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络连接不佳");
            }
        };

        JSONObject jsonRequest = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("merId", mMerId);
            body.put("storeId", storeId);
            // tid is sent empty; only the typed name identifies the new counter.
            body.put("tid", "");
            body.put("tidName", name);

            jsonRequest.put("body", body);
            VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.ADD_KUANTAI);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询收款码信息
     */
    private void queryCollectCode() {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mySwipe.setRefreshing(false);
                mySwipe.setLoading(false);
                Gson mGson = new Gson();
                String count = response.optString("count");
                // A count of "0" switches straight to the empty layout without reading "data" or
                // touching mDataList or the adapter.
                if ("0".equals(count)) {
                    ll_plug_manage.setVisibility(View.GONE);
                    ll_plug.setBackgroundColor(ll_plug.getResources().getColor(R.color.white));
                    ll_no_code_layout.setVisibility(View.VISIBLE);
                } else {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    JSONArray body = response.optJSONArray("data");
                    // A missing "data" array is parsed as "[]". That gives zero rows, so length
                    // becomes 0 and the next load-more stops instead of requesting.
                    if (body == null) body = new JSONArray();
                    List<CollectionCodeBean.DataBean> rows = mGson.fromJson(body.toString(), new TypeToken<List<CollectionCodeBean.DataBean>>() {
                    }.getType());
                    mDataList.addAll(rows);
                    // length drives the next load-more decision in handleList.
                    length = rows.size();
                    if (mDataList != null && mDataList.size() > 0) {
                        ll_no_code_layout.setVisibility(View.GONE);
                        ll_plug_manage.setVisibility(View.VISIBLE);
                        // The whole accumulated list is passed with isRefresh, in both branches,
                        // so the adapter can tell a replacement from an append.
                        codeListAdapter.addAllList(mDataList, isRefresh);
                    } else {
                        codeListAdapter.addAllList(mDataList, isRefresh);
                        ll_no_code_layout.setVisibility(View.VISIBLE);
                        ll_plug.setBackgroundColor(ll_plug.getResources().getColor(R.color.white));
                        ll_plug_manage.setVisibility(View.GONE);
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mySwipe.setRefreshing(false);
                mySwipe.setLoading(false);
                ToastUtil.show("网络连接不佳");
            }
        };

        JSONObject jsonRequest = new JSONObject();
        try {
            // Paging is by row offset: limit is "20" and start is page as a string, so the third
            // page sends start "40". All values are sent as strings.
            jsonRequest.put("storeId", storeId);
            jsonRequest.put("query", "");
            jsonRequest.put("limit", "20");
            jsonRequest.put("type", "1");
            jsonRequest.put("start", String.valueOf(page));

            VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.QUERY_STORE_BIND_INFO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first row on every resume, including the first, so the list loads
        // without a pull.
        isRefresh = true;
        page = 0;
        queryCollectCode();
    }
}
