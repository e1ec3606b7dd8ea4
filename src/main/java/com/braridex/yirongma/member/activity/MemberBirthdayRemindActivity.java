/*
 * Shows a paged list of members whose birthdays fall between two month-day values, fetched from a
 * merchant API with Volley and parsed with Gson. onCreate wires the views, sets up the swipe view
 * and adapter, then requests page 0, either for the single day passed in the Intent or with empty
 * bounds. Pull-to-refresh, load-more and the two date pickers all go through getListByCondition,
 * and its response handler owns currentPage, hasNext and the adapter's list. save() starts a fresh
 * query from page 0 once both picked dates are set and in order.
 */
package com.braridex.yirongma.member.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;
import com.braridex.yirongma.base.BaseActivity;
import com.braridex.yirongma.common.view.MySwipe;
import com.braridex.yirongma.member.adapter.MemberRemindAdapter;
import com.braridex.yirongma.member.model.MemberRemindInfor;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.volley.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :生日提醒
 */

public class MemberBirthdayRemindActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout                           ib_back;
    private TextView                               tv_search_member_remind;
    private EditText                               startTime, endTime;//开始结束时间
    private MemberRemindAdapter                    mAdapter;
    /**
     * Copied from the response's "hasData" flag; load-more only requests another page while it is
     * true.
     */
    private boolean                                hasNext;
    private boolean                                isRefreshFoot   = false;
    private boolean                                footloading     = false;
    /**
     * Zero-based page index; set from the response's "page" value on success and lowered again on
     * a network error.
     */
    private int                                    currentPage     = 0;
    private boolean                                position        = false;
    /**
     * Query range used when no dates are picked: empty start and end, or the single day the screen
     * was opened for. Later page loads and refreshes without both dates picked send this field.
     */
    private String[]                               currentData     = {"", ""};
    /**
     * startDate and endDate hold the picked bounds zero-padded as "MM-dd", which is what the
     * request sends; data holds the day built by toMonthDay.
     */
    private String                                 startDate, endDate, data;
    /**
     * The parsed picked dates, used only to check that start is not after end; startTimes and
     * endTimes stay 0 until the matching picker has been parsed.
     */
    private Date                                   timeDate, startTimeDate, endTimeDate;
    long                                           timeDates, startTimes, endTimes;
    /**
     * Parses the unpadded field text such as "3-7"; with no year in the pattern, both bounds fall
     * in the same year, so only month and day are compared.
     */
    private SimpleDateFormat                       sdf             = new SimpleDateFormat("MM-dd");
    private MySwipe                                mySwipe;
    private ListView                               memberList;
    private LinearLayout                           loadingLayout;
    private TextView                               tv_nodata;
    /**
     * True until the first request, so the progress dialog appears only for the initial load and
     * not for later pages or refreshes.
     */
    private boolean                                flag            = true;//标志调用接口的情况


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_birthday_remind);
        ib_back = (LinearLayout) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(this);
        startTime = (EditText) findViewById(R.id.et_starttime);
        startTime.setOnClickListener(this);
        tv_search_member_remind = (TextView) findViewById(R.id.tv_search_member_remind);
        tv_search_member_remind.setOnClickListener(this);
        endTime = (EditText) findViewById(R.id.et_endtime);
        endTime.setOnClickListener(this);
        tv_nodata = (TextView) findViewById(R.id.tv_member_remind_nodata);
        mySwipe = (MySwipe) findViewById(R.id.lv_member_birthday_remind);
        memberList = (ListView) findViewById(R.id.lv_birthday_remind);

        // Must run before any request, because it creates mAdapter, which the response handler
        // fills.
        initMySwipe();
        Intent intent = getIntent();
        // Missing extras default to 0, and any typeOder other than 1 falls back to the unbounded
        // query.
        int month = intent.getIntExtra("month", 0);
        int day = intent.getIntExtra("day", 0);
        int typeOder = intent.getIntExtra("typeOder", 0);
        if (typeOder == 1) {
            toMonthDay(month, day);
            // Kept in the field, so paging and refresh afterwards stay on this day.
            currentData = new String[]{data, data};
            getListByCondition(currentData, currentPage, Constant.PAGE_SIZE);

        } else {
            // Local array with empty bounds, so the first request carries empty start and end
            // times.
            String[] currentData = {"", ""};
            getListByCondition(currentData, currentPage, Constant.PAGE_SIZE);
        }


    }

    /**
     * Zero-pads both parts to the "MM-dd" form the API expects, e.g. month 3, day 7 gives "03-07"
     * and month 12, day 25 gives "12-25"; the result is also left in the data field, which
     * onCreate reads.
     */
    private String toMonthDay(int month, int day) {

        if (month < 10) {
            if (day < 10) {
                data = "0" + month + "-0" + day;
            } else {
                data = "0" + month + "-" + day;
            }
        } else {
            if (day < 10) {
                data = month + "-0" + day;
            } else {
                data = month + "-" + day;
            }
        }
        return data;
    }

    /**
     * Binds the swipe view to the list and registers the load-more and refresh callbacks; both
     * reuse whichever range is active.
     */
    private void initMySwipe() {

        mySwipe.setChildView(memberList);
        mySwipe.addFooterView();
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                // hasNext comes from the last successful response, so a new page is asked for only
                // when the server reported more data.
                if (hasNext) {
                    // Uses the picked bounds only when both fields show text; otherwise it pages
                    // through the range kept in currentData.
                    if (!TextUtils.isEmpty(startTime.getText().toString()) && !TextUtils.isEmpty(endTime.getText().toString())) {
                        String[] currentData1 = {startDate, endDate};
                        currentPage++;
                        getListByCondition(currentData1, currentPage, Constant.PAGE_SIZE);
                    } else {
                        currentPage++;
                        getListByCondition(currentData, currentPage, Constant.PAGE_SIZE);
                    }


                } else {
                    // No more pages: the footer shows its all-loaded state and loading stops
                    // without a request.
                    mySwipe.loadAllData();
                    mySwipe.setLoading(false);
                }
            }

            @Override
            public void onLoadEnd() {
                super.onLoadEnd();
                // Stops the footer animation once a load ends.
                mySwipe.clearFootAnimation();
            }
        });

        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 0; the response handler then clears the list
                // before adding the new rows.
                currentPage = 0;
                if (!TextUtils.isEmpty(startTime.getText().toString()) && !TextUtils.isEmpty(endTime.getText().toString())) {//有开始日期和截止日期
                    // save() also clears the adapter's list, so old rows vanish before the
                    // response arrives.
                    save();
                } else {//没有开始日期和截止日期
                    getListByCondition(currentData, currentPage, Constant.PAGE_SIZE);
                }
            }
        });
        // The adapter's listData is the list the response handler clears and appends to.
        mAdapter = new MemberRemindAdapter(this);
        memberList.setAdapter(mAdapter);
    }


    /**
     * 按起止日期分页查询会员生日
     */
    private void getListByCondition(String[] currentData, int page, int rowPerPage) {
        // The request needs both a start and an end value; a shorter array sends nothing.
        if (currentData.length >= 2) {
            if (flag) {
                showProgressDialog(null);
                flag = false;
            }
            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.dlyj(response + "返回数据");
                    hideProgressDialog();
                    try {
                        String status = response.getString("status");
                        // position is set to true whenever a response with a status arrives.
                        position = true;
                        if (status.equals("0")) {
                            Gson gson = new Gson();
                            ArrayList<MemberRemindInfor> transFlowInfos = gson.fromJson(response.getJSONObject("body").getString("birthdayResult"), new TypeToken<ArrayList<MemberRemindInfor>>() {
                            }.getType());
                            // The server's page number replaces the local one, so later load-more
                            // steps count on from it.
                            currentPage = response.getInt("page");
                            tv_nodata.setVisibility(View.GONE);
                            mySwipe.setVisibility(View.VISIBLE);
                            memberList.setVisibility(View.VISIBLE);
                            // Page 0 means a first load or a refresh, so earlier rows are dropped;
                            // later pages append.
                            if (currentPage == 0) {
                                mAdapter.listData.clear();
                            }
                            // With no more data, the footer is switched to its all-loaded state;
                            // otherwise its text is reset for the next pull.
                            hasNext = response.getBoolean("hasData");
                            if (!hasNext) {
                                mySwipe.setRefreshing(false);
                                mySwipe.setLoading(false);
                                mySwipe.loadAllData();
                            } else {
                                mySwipe.setLoading(false);
                                mySwipe.setRefreshing(false);
                                mySwipe.resetText();
                            }

                            // Rows are appended after the footer state is set, and
                            // notifyDataSetChanged redraws the list.
                            mAdapter.listData.addAll(transFlowInfos);
                            mAdapter.notifyDataSetChanged();


                        } else if (status.equals("1")) {
                            // Status "1" ends paging; the empty view replaces the list only when
                            // it concerns the first page, so a later page with no rows keeps those
                            // already shown.
                            mySwipe.loadAllData();
                            mySwipe.setLoading(false);
                            mySwipe.setRefreshing(false);
                            if (currentPage == 0) {
                                mySwipe.setVisibility(View.GONE);
                                memberList.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The swipe view stops too, and the page that failed is asked for again next
                    // time.
                    hideProgressDialog();
                    mySwipe.setRefreshing(false);
                    mySwipe.setLoading(false);
                    // Steps back by one, e.g. if page 3 fails, currentPage becomes 2, and the next
                    // load-more increments it to 3 again; page 0 stays 0.
                    currentPage = Math.max(page - 1, 0);
                }
            };
            try {
                // Request envelope: the header identifies the client, and the body carries paging,
                // the month-day bounds and the merchant id stored in shared preferences.
                JSONObject oHeader = new JSONObject();
                oHeader.put("channel", "android");
                oHeader.put("agent_id", Constant.AGENT_ID);
                oHeader.put("version_no", HRTApplication.versionName);
                JSONObject oBody = new JSONObject();
                oBody.put("page", page);
                oBody.put("rowsPerPage", rowPerPage);
                oBody.put("startTime", currentData[0]);
                oBody.put("endTime", currentData[1]);
                oBody.put("merchantId", SharedPreferencesUtil.getInstance(getApplicationContext()).getKey("merchantID"));
                JSONObject jRequest = new JSONObject();
                jRequest.put("header", oHeader);
                jRequest.put("body", oBody);
                // Sent through the shared Volley queue; the listeners above run when the call
                // completes or fails.
                VolleySingleton.getInstance(this).addJsonObjectRequest(listener, errorListener, jRequest, "https://merchant-api.example/JHAdminConsole/MerMemStatement/queryMemBirthday.do");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }


    ///选择日期,赋值
    public void showTimeDialog(final EditText editText) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(MemberBirthdayRemindActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                timeDate = new Date(System.currentTimeMillis());
                timeDates = timeDate.getTime();
                // DatePicker months are zero-based, hence month + 1; the field shows the unpadded
                // form, e.g. "3-7", while startDate and endDate get the padded "03-07".
                editText.setText((month + 1) + "-" + dayOfMonth);
                if (editText.getId() == R.id.et_starttime) {//开始时间

                    // Same padding as toMonthDay, e.g. month index 2 with day 7 gives "03-07".
                    if (month + 1 > 9) {
                        if (dayOfMonth > 9) {
                            startDate = (month + 1) + "-" + dayOfMonth;
                        } else {
                            startDate = (month + 1) + "-0" + dayOfMonth;
                        }
                    } else {
                        if (dayOfMonth > 9) {
                            startDate = "0" + (month + 1) + "-" + dayOfMonth;
                        } else {
                            startDate = "0" + (month + 1) + "-0" + dayOfMonth;
                        }
                    }

                    try {
                        // Parses the field text just set, so startTimeDate matches what the user
                        // sees.
                        startTimeDate = sdf.parse(startTime.getText().toString().trim());
                        startTimes = startTimeDate.getTime();
                        // The query runs only once an end date has been parsed; picking only a
                        // start date does nothing more.
                        if (endTimes != 0) {

                            // Start after end shows a message and sends no request, e.g. start
                            // "12-01" with end "03-05".
                            if (startTimeDate.compareTo(endTimeDate) > 0) {
                                Toast.makeText(MemberBirthdayRemindActivity.this, "起始时间不能大于截止时间", Toast.LENGTH_SHORT).show();
                            } else {
                                save();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (editText.getId() == R.id.et_endtime) {//截止时间
                    if (month + 1 > 9) {
                        if (dayOfMonth > 9) {
                            endDate = (month + 1) + "-" + dayOfMonth;
                        } else {
                            endDate = (month + 1) + "-0" + dayOfMonth;
                        }
                    } else {
                        if (dayOfMonth > 9) {
                            endDate = "0" + (month + 1) + "-" + dayOfMonth;
                        } else {
                            endDate = "0" + (month + 1) + "-0" + dayOfMonth;
                        }
                    }

                    try {
                        // Mirrors the start branch: the query starts only when a start date exists
                        // and the end is not earlier than it.
                        endTimeDate = sdf.parse(endTime.getText().toString().trim());
                        endTimes = endTimeDate.getTime();
                        if (startTimes != 0) {
                            if (endTimeDate.compareTo(startTimeDate) < 0) {
                                Toast.makeText(MemberBirthdayRemindActivity.this, "截止时间不能小于起始时间", Toast.LENGTH_SHORT).show();
                            } else {
                                save();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除dialog的标题
        datePicker.show();
        // The dialog must be shown first so its view tree exists; the nested child path then hides
        // one picker column, and if no DatePicker is found nothing is hidden.
        DatePicker dp = findDatePicker((ViewGroup) datePicker.getWindow().getDecorView());
        if (dp != null) { //隐藏年
            ((ViewGroup) (((ViewGroup) dp.getChildAt(0)).getChildAt(0))).getChildAt(0).setVisibility(
                    View.GONE);
        }

    }

    /**
     * Depth-first search of the view tree that returns the first DatePicker found, or null when
     * there is none or the group is null.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }


    /**
     * Queries with the picked bounds from page 0, clearing the list first so rows from the old
     * range do not stay on screen.
     */
    private void save() {
        String[] currentData = {startDate, endDate};
        LogUtils.d("lyf----start:" + currentData[0] + "---end:" + currentData[1]);
        // Guards against a null adapter, which is only created inside initMySwipe.
        if (mAdapter != null) {
            mAdapter.listData.clear();
        }
        currentPage = 0;
        getListByCondition(currentData, currentPage, Constant.PAGE_SIZE);

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; each date field opens a picker that writes back into that same
        // field.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.et_starttime:
                showTimeDialog(startTime);
                break;
            case R.id.et_endtime:
                showTimeDialog(endTime);
                break;
        }

    }
}
