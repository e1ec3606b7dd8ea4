/*
 * Shows one paged list of push history inside a MySwipe that handles pull-to-refresh and
 * load-more; the list kind comes from the "type" argument. The first display and both gestures all
 * go through query(), which posts merId, type, page and rowsPerPage, then fills the shared mList
 * when the response arrives. The page counter and hasNextPage are state shared between the
 * listeners and the response callback. A refresh resets page to 0, and a load-more increments it
 * only while the previous response reported another page. Tapping a row opens the detail screen
 * with that row's object and the same type.
 */
package com.braridex.yirongma.member.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.util.FormatDateUtil;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.activity.PushMessageDetailActivity;
import com.braridex.yirongma.member.model.PushMessageInfo;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.CommonAdapter1;
import com.braridex.yirongma.payment.base.ViewHolder;
import com.braridex.yirongma.payment.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送历史的一页：type "0" 为消息，"1" 为短信；点一条进入详情
 */
public class MessageHistoriesFragment extends BaseFragment {

    /**
     * Page size, sent as rowsPerPage. The response list is appended as it comes, whatever its
     * length.
     */
    private static final int ROWS_PER_PAGE = 20;

    /**
     * Backing list shared by the adapter and the click handler. It is cleared only when a page-0
     * response arrives, so click positions stay in step with the displayed rows.
     */
    private final List<PushMessageInfo> mList = new ArrayList<>();
    private MySwipe mySwipe;
    private TextView tvNoData;
    private String type;
    /**
     * Zero-based page index. It is 0 after a refresh and goes up by one for each load-more.
     */
    private int page = 0;
    /**
     * Last hasNextPage reported by the server. It is false until the first successful response, so
     * a load-more before then only shows the end-of-data footer.
     */
    private boolean hasNextPage;

    private CommonAdapter1<PushMessageInfo> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_histories, container, false);
        // The fragment must be created with an arguments Bundle holding a "type" string.
        // getArguments() is null when none was set, and this line would then throw.
        type = getArguments().getString("type");
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        ListView listView = (ListView) view.findViewById(R.id.lv_histories);
        adapter = new CommonAdapter1<PushMessageInfo>(getActivity(), mList, R.layout.item_push_message_history) {
            @Override
            public void convert(ViewHolder holder, PushMessageInfo info, int position) {
                ((TextView) holder.findView(R.id.tv_title)).setText(info.getTitle());
                ((TextView) holder.findView(R.id.tv_time)).setText(FormatDateUtil.getLongFormatTime(info.getPushTime()));
                ((TextView) holder.findView(R.id.tv_content)).setText(info.getMessage());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), PushMessageDetailActivity.class);
                // Passes the row object itself as an extra, so PushMessageInfo must fit one of the
                // putExtra overloads, such as Serializable or Parcelable.
                intent.putExtra("bean", mList.get(position));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        mySwipe = (MySwipe) view.findViewById(R.id.lv_swipe);
        mySwipe.setChildView(listView);
        mySwipe.addFooterView();
        // The load-more listener is an inner class bound to this MySwipe instance. super.onLoad()
        // runs first, and a request starts only if another page exists.
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(getActivity()) {
            @Override
            public void onLoad() {
                super.onLoad();
                if (hasNextPage) {
                    page++;
                    query();
                } else {
                    // There is no further page, so this shows the end-of-data footer and clears
                    // the loading flag here, because no response will arrive to clear it.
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
                // Restarting from page 0 makes the next response replace the list instead of
                // appending to it.
                page = 0;
                query();
            }
        });
        // Initial request for whatever page currently holds, which is 0 on a new fragment.
        query();
        return view;
    }

    private void query() {
        JSONObject jsonRequest = new JSONObject();
        try {
            // merId is read from shared preferences under "merchantID". If a put throws, the
            // request still goes out with the fields set before it.
            jsonRequest.put("merId", SharedPreferencesUtil.getInstance(getActivity()).getKey("merchantID"));
            jsonRequest.put("type", type);
            jsonRequest.put("page", page);
            jsonRequest.put("rowsPerPage", ROWS_PER_PAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL comes from Constant.QUERY_PUSH_MESSAGE_HISTORY. Both callbacks run later,
        // possibly after the fragment has left its activity.
        VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response may arrive after the fragment is detached, and touching views or
                // resources then is skipped.
                if (!isAdded()) {
                    return;
                }
                // Both indicators stop before the status check, so a failed status does not leave
                // a spinner running.
                mySwipe.setRefreshing(false);
                mySwipe.setLoading(false);
                // Only status "0" counts as success. Any other value shows the server's message
                // and leaves mList and hasNextPage unchanged.
                if (!"0".equals(response.optString("status"))) {
                    ToastUtil.show(response.optString("message"));
                    return;
                }
                // data is a JSON array string that Gson parses into a list of PushMessageInfo.
                List<PushMessageInfo> list = new Gson().fromJson(response.optString("data"),
                        new TypeToken<List<PushMessageInfo>>() {
                        }.getType());
                // Page 0 replaces the list and later pages append to it. Example: a refresh with
                // 20 old rows and a 20-row reply leaves 20 rows, while a page-1 load-more with a
                // 20-row reply then leaves 40.
                if (page == 0) {
                    mList.clear();
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                // optBoolean gives false when the field is absent, which ends load-more.
                hasNextPage = response.optBoolean("hasNextPage");
                // The footer shows the load-more text while pages remain and the end-of-data state
                // otherwise.
                if (hasNextPage) {
                    mySwipe.resetText();
                } else {
                    mySwipe.loadAllData();
                }
                // The no-data view appears whenever a successful reply leaves mList empty,
                // including a refresh that returned no rows.
                tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors only stop the indicators and show a toast; the list and
                // page stay as they were.
                if (isAdded()) {
                    mySwipe.setRefreshing(false);
                    mySwipe.setLoading(false);
                    ToastUtil.show(getString(R.string.poor_network));
                }
            }
        }, jsonRequest, Constant.QUERY_PUSH_MESSAGE_HISTORY);
    }
}
