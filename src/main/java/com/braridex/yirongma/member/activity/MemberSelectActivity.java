/*
 * Shows a paged, searchable member list that can be filtered by birthday group, and lets the user
 * pick members from it. onCreate builds the views first, then loadData creates the five birthday
 * groups. It then reads the launching intent to restore an earlier keyword, group and checked or
 * removed members before the first request. Every reload path (search, group tap, pull-to-refresh
 * and load-more) goes through getMemberList, which posts the JSON reply or the error to mHandler.
 * The fields page, birthday, searchKeyWord and hasData are shared state that each trigger updates
 * before it calls getMemberList.
 */
package com.braridex.yirongma.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.adapter.SelectMemberGroupAdapter;
import com.braridex.yirongma.member.adapter.SelectMemberListAdapter;
import com.braridex.yirongma.member.interfaces.MemberSelectedCallback;
import com.braridex.yirongma.member.model.Member;
import com.braridex.yirongma.member.model.SelectMemberGroupInfo;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSelectActivity extends BaseActivity implements MemberSelectedCallback {
    private GridView mGridView;
    private EditText mEditText;
    private ListView mListView;
    private MySwipe mySwipe;
    private TextView tv_noData;
    /**
     * Holds the latest page parsed from a response. The adapter is built around the initial empty
     * list, and later pages reach it only through addData, so reassigning this field does not
     * change the list the adapter holds.
     */
    private List<Member> listMembers;
    private List<SelectMemberGroupInfo> mList;
    private SelectMemberListAdapter mListAdapter;
    private SelectMemberGroupAdapter mAdapter;
    private Gson mGson = new Gson();
    /**
     * Re-read from the edit text and trimmed right before each request, so a load-more or refresh
     * always uses the text currently typed, not the text of the last search.
     */
    private String searchKeyWord = "";
    /**
     * Zero-based page index. Every fresh load sets it to 0, and only load-more increments it. The
     * handler reads this field, not the request argument, to decide whether to clear the list or
     * append to it.
     */
    private int page = 0;
    private int rowsPerPage = 20;
    /**
     * Overwritten from the intent's "type" extra in divideFirstCome and sent unchanged with every
     * request.
     */
    private String type = "0";
    /**
     * Request value of the selected group, taken from birthdays by grid position, or an empty
     * string when no group is selected.
     */
    private String birthday = "";
    /**
     * What-codes for mHandler: SUCCESS carries the response JSONObject, and ERROR carries the
     * Volley error message.
     */
    private static final int SUCCESS = 0x1001;
    private static final int ERROR = 0x1002;
    /**
     * Copied from the response's hasNextPage flag; load-more requests another page only while it
     * is true.
     */
    private boolean hasData;
    // 生日分组在GridView中各位置对应的请求值
    private String[] birthdays = {"1", "2", "3", "4", "0"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        // initViews must run before loadData, because loadData uses mGridView, mEditText and
        // mListAdapter, which are created there.
        initViews();
        loadData();
    }

    private void initViews() {
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ib_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        // 完成
        TextView tv_well_down = (TextView) findViewById(R.id.well_down);
        tv_well_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done behaves like the keyboard search action: both restart at page 0 and reload
                // with the current text.
                getDataFromSearch();
            }
        });
        // 发送
        TextView tv_commit_data = (TextView) findViewById(R.id.commit_data);
        tv_commit_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send passes the current trimmed keyword and the selected birthday value to the
                // adapter's commitData; no request is made here.
                searchKeyWord = mEditText.getText().toString().trim();
                mListAdapter.commitData(searchKeyWord, birthday);
            }
        });
        mEditText = (EditText) findViewById(R.id.input_text);
        mEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromSearch();
                    flag = true;
                }
                return flag;
            }
        });
        tv_noData = (TextView) findViewById(R.id.no_data);
        mGridView = (GridView) findViewById(R.id.gridView_search);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 隐藏键盘
                hideSoftInput();
                // A tap toggles the group. A second tap on the selected group clears the selection
                // and birthday, and any other tap selects just that group. Example: tapping
                // position 2 sets birthday to "3"; tapping it again sets birthday to "" and tells
                // the adapter the list no longer comes from a group search.
                if (mList.get(position).isSelected()) {// 再次点击已选中的分组时取消选中
                    mList.get(position).setSelected(false);
                    mListAdapter.setIsFromSearchGroup(false);
                    birthday = "";
                } else {// 选中当前分组
                    setSelected(mList, position);
                    mListAdapter.setIsFromSearchGroup(true);
                    birthday = birthdays[position];
                }
                // resetData followed by notifyDataSetChanged redraws the grid highlight before the
                // reload starts.
                mAdapter.resetData(mList);
                mAdapter.notifyDataSetChanged();
                page = 0;// 每次重新加载，第一页开始
                searchKeyWord = mEditText.getText().toString().trim();
                getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, false);
            }
        });
        mySwipe = (MySwipe) findViewById(R.id.lv_data);
        mListView = (ListView) findViewById(R.id.lv_select_members);
        listMembers = new ArrayList<>();
        mListAdapter = new SelectMemberListAdapter(listMembers, this);
        mListView.setAdapter(mListAdapter);
        // initMySwipe attaches the swipe view to mListView, so the list must be found and given
        // its adapter first.
        initMySwipe();
    }

    /**
     * Shared by the Done button and the IME search action. It hides the keyboard, restarts at page
     * 0 and requests with the current group and keyword.
     */
    private void getDataFromSearch() {
        hideSoftInput();
        page = 0;
        searchKeyWord = mEditText.getText().toString().trim();
        getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, false);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void initMySwipe() {
        mySwipe.setChildView(mListView);
        mySwipe.addFooterView();
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this){
            @Override
            public void onLoad() {
                super.onLoad();
                // When the last response reported another page, page is incremented and that page
                // is requested with isFromList true, so no dialog appears. Otherwise the footer
                // switches to its all-loaded state and the loading flag is cleared at once, since
                // no request will reach the handler to clear it.
                if(MemberSelectActivity.this.hasData){
                    page++;
                    searchKeyWord = mEditText.getText().toString().trim();
                    getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, true);
                }else {
                    //请求下一页没有数据,显示该界面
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
                // Pull-to-refresh restarts at page 0, so the handler clears the adapter before
                // adding the fresh first page.
                page = 0;// 每次重新加载，第一页开始
                searchKeyWord = mEditText.getText().toString().trim();
                getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, true);
            }
        });
    }

    /**
     * Handles results posted by getMemberList's listeners. Every SUCCESS reply updates hasData and
     * the adapter's count before the status is checked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    JSONObject response = (JSONObject) msg.obj;
                    String status = response.optString("status");
                    String message = response.optString("message");
                    MemberSelectActivity.this.hasData = response.optBoolean("hasNextPage");
                    int count = response.optInt("count");
                    mListAdapter.setCount(count);

                    String string = response.toString();
                    LogUtils.d("返回的数据是：" + string);
                    // Status "1" parses memberList into Member objects. On page 0 the adapter is
                    // cleared first, so a new search or group replaces the list rather than
                    // extending it. Example: a page 1 reply appends its rows after the 20 rows of
                    // page 0.
                    if ("1".equals(status)) {
                        mySwipe.setVisibility(View.VISIBLE);
                        tv_noData.setVisibility(View.INVISIBLE);
                        listMembers = mGson.fromJson(response.optString("memberList"), new TypeToken<List<Member>>() {
                        }.getType());
                        if (MemberSelectActivity.this.page == 0) {
                            // 第一页，需要清除mListAdapter数据
                            mListAdapter.clearData();
                        }
                        mListAdapter.addData(listMembers);
                        mListAdapter.notifyDataSetChanged();

                        // 重置刷新和加载状态
                        mySwipe.setRefreshing(false);
                        mySwipe.setLoading(false);
                        // The footer shows its normal text while more pages exist and its
                        // all-loaded state after the last page.
                        if (hasData) {// 有更多数据
                            mySwipe.resetText();
                        } else {// 没有更多数据
                            mySwipe.loadAllData();
                        }
                    } else if ("3".equals(status)) {
                        mySwipe.setRefreshing(false);
                        mySwipe.setLoading(false);
                        // 第一页就没有数据时显示空视图
                        if (page == 0) {
                            mySwipe.setVisibility(View.INVISIBLE);
                            tv_noData.setVisibility(View.VISIBLE);
                            mListAdapter.clearData();
                            ToastUtil.shortShow(MemberSelectActivity.this, message);
                        }
                    }
                    break;
                // Stops both indicators and shows a fixed network-error string; the error text
                // carried in msg.obj is not displayed.
                case ERROR:
                    mySwipe.setRefreshing(false);
                    mySwipe.setLoading(false);
                    ToastUtil.shortShow(MemberSelectActivity.this, getResources().getString(R.string.network_err_info2));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void loadData() {
        initGroupSearch();
        divideFirstCome();
    }

    /**
     * Chooses the first request from the intent. With no birthday, keyword or members, it loads
     * page 0 with whatever is typed. With no birthday, it restores the keyword and marks
     * memberList as already checked. With a birthday, it restores the keyword, highlights that
     * group and marks subList as removed.
     */
    private void divideFirstCome() {
        Intent intent = getIntent();
        String sBirthday = intent.getStringExtra("birthday");
        String search = intent.getStringExtra("search");
        ArrayList<Member> memberList = intent.getParcelableArrayListExtra("memberList");
        ArrayList<Member> subList = intent.getParcelableArrayListExtra("subList");
        type = intent.getStringExtra("type");// 有关请求时业务标识
        birthday = sBirthday;
        if ("".equals(sBirthday) && "".equals(search) && memberList.size() == 0 && subList.size() == 0) {
            // 直接进入该界面
            searchKeyWord = mEditText.getText().toString().trim();
            getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, false);
        } else if ("".equals(sBirthday)) {
            mEditText.setText(search);// 有关搜索关键字的传递
            searchKeyWord = mEditText.getText().toString().trim();// 顺便在其加载列表数据前更新处searchKeyWord
            getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, false);
            // The already-checked list is handed over after the request is queued; the reply
            // arrives later through mHandler.
            mListAdapter.setAlreadyCheckedList(memberList);
        } else if (!"".equals(sBirthday)) {
            mEditText.setText(search);// 之前记录的关键字
            searchKeyWord = mEditText.getText().toString().trim();
            // 高亮之前选中的生日分组
            setSelected(mList, getPosition(sBirthday));
            mAdapter.resetData(mList);
            mAdapter.notifyDataSetChanged();// &刷新
            mListAdapter.setIsFromSearchGroup(true);
            mListAdapter.setAlreadyRemovedList(subList);
            searchKeyWord = mEditText.getText().toString().trim();
            getMemberList(type, birthday, searchKeyWord, page, rowsPerPage, false);
        }
    }

    /**
     * Inverse of the birthdays array. Example: "4" gives 3 and "0" gives 4.
     */
    private int getPosition(String birthday) {
        int i;
        switch (birthday) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "0":
                i = 4;
                break;
            default:
                i = 1000;
                break;
        }
        return i;
    }

    /**
     * Builds the five group entries, all unselected, in the same order as birthdays, so grid
     * position i requests birthdays[i]. It must run before divideFirstCome, which highlights
     * entries in mList.
     */
    private void initGroupSearch() {
        mList = new ArrayList<>();
        int[] name = new int[]{R.string.today_birthday, R.string.tomorrow_birthday, R.string.seven_birthday, R.string.thirty_birthday, R.string.all_birthday};
        int length = name.length;
        for (int i = 0; i < length; i++) {
            SelectMemberGroupInfo info = new SelectMemberGroupInfo();
            info.setGroupName(getResources().getString(name[i]));
            info.setSelected(false);
            mList.add(info);
        }
        mAdapter = new SelectMemberGroupAdapter(this, mList);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * Single selection: it selects the entry at position and clears all the others, so a position
     * outside the list clears every entry.
     */
    private void setSelected(List<SelectMemberGroupInfo> list, int position) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }


    /**
     * 会员搜索数据请求接口
     *
     * @param type
     * @param birthday
     * @param keyWord
     */
    private void getMemberList(String type, String birthday, String keyWord, int page, int rowsPerpage, boolean isFromList) {
        // Refresh and load-more pass true; only the other loads show the progress dialog.
        if (!isFromList) {
            showProgressDialog("");
        }
        // merchantID is read from shared preferences on every call. If a put throws, the exception
        // is only printed and the request is still sent with the fields added so far.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("type", type);
            jsonParams.put("birthday", birthday);// 0为全部生日分组
            jsonParams.put("search", keyWord);
            jsonParams.put("page", page);
            jsonParams.put("rowsPerPage", rowsPerpage);// rowsPerPage为单页数据量
            jsonParams.put("merchantID", SharedPreferencesUtil.getInstance(MemberSelectActivity.this).getKey("merchantID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both listeners hide the progress dialog, whether or not it was shown, then hand the
        // result to mHandler in a Message.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MemberSelectActivity.this.hideProgressDialog();
                Message msg = Message.obtain();
                msg.obj = response;
                msg.what = SUCCESS;
                mHandler.sendMessage(msg);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MemberSelectActivity.this.hideProgressDialog();
                Message msg = Message.obtain();
                msg.obj = error.getMessage();
                msg.what = ERROR;
                mHandler.sendMessage(msg);
            }
        };
        VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorListener,
                jsonParams, "https://api.example/JHAdminConsole/merchant/membermanage/membeBirthDay.do");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishSelf, and the event is then still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSelf();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishSelf() {
        finish();
    }

    @Override
    public void callback(boolean originStatus, boolean isFromGroupInfo) {

    }
}
