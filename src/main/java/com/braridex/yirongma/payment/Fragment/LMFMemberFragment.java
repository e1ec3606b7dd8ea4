/*
 * Builds the member-management home page inside LMFMainActivity: a carousel of notice pictures
 * fetched from the queryNotice endpoint, and three entries that open the member query, member data
 * or push-message screens. The view is inflated once and cached in root_view, and that first
 * inflation reads stored settings through SharedPreferencesUtil and starts getNotice. getNotice
 * fills advUrls, starts a 5-second CountDownTimer through initViewPager, and posts message 0 or 1
 * to handler, which hands either the fetched URLs or the bundled drawables to mGallery. On each
 * tick the timer checks the noticeChanged preference, and when it is true updateNotice refetches
 * and repeats the same gallery step. activity_dialog is the loading overlay, attached to and
 * detached from the window's decor view on the UI thread.
 */
package com.braridex.yirongma.payment.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.LMFMainActivity;
import com.braridex.yirongma.R;
import com.braridex.yirongma.common.util.CommonUtil;
import com.braridex.yirongma.engine.UmengEngine;
import com.braridex.yirongma.member.activity.LMFMemberBalanceAT;
import com.braridex.yirongma.member.activity.LMFMemberInformationAt;
import com.braridex.yirongma.member.activity.SendpushMessageActivity;
import com.braridex.yirongma.member.model.Notice;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.view.MyDialogView;
import com.braridex.yirongma.member.view.MyPagerGalleryView;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.utils.CommonMethodUtil;
import com.braridex.yirongma.payment.utils.SavedInfoUtil;
import com.braridex.yirongma.payment.utils.ToastUtil;
import com.braridex.yirongma.payment.zxing.activity.CaptureActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *商家通会员首页  1、商家通产品
 *
 *              2、扫描条形码查询会员
 *
 *              3、数据统计会员信息
 */

public class LMFMemberFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, set by the cast in onCreate. It is the Context for preferences and inflation
     * and the target of runOnUiThread for the overlay.
     */
    private LMFMainActivity instance;
    //会员管理入口
    private LinearLayout llQueryMember,llPushMessage,llDataLayout;

    //商家通产品轮播
    private MyPagerGalleryView mGallery;
    //商家通产品小圆点
    private LinearLayout oval;

    /**
     * Created once by initViewPager, ticks every 5000 ms and is cancelled in onPause.
     */
    private CountDownTimer cdt;
    /**
     * Gates the timer ticks. updateNotice clears it while a refetch is pending and sets it back
     * only when the refetch yields at least one picture URL.
     */
    private boolean isContinue = true;

    private LayoutInflater li;

    private TextView hrt_home_tv_name;

    /**
     * Loading overlay used by showProgressDialog and hideProgressDialog. The same instance is
     * moved onto the decor view and removed again; it is never re-inflated.
     */
    private View activity_dialog;
    private RelativeLayout mProgressDialog;

    private TextView tv_loading_title;

    private MyDialogView myDialogView;

    /**
     * Becomes true once initViewPager has run, so whatOption ignores noticeChanged until the first
     * successful notice response.
     */
    private boolean isfinish = false;

    /**
     * Lets initViewPager create cdt only on its first call for this fragment instance.
     */
    private boolean isFristComein = true;

    private String areaType;

    private String merchantName;

    private CommonMethodUtil commonMethodUtil;

    private String permission;

    private String isJhMidBindTid;

    private View fl_head;
    private TextView tv_head;

    /**
     * Kept across onCreateView calls, so the views found in initView and the gallery state set by
     * getNotice survive when a pager destroys and recreates this fragment's view.
     */
    private View root_view = null;//缓存Fragment view

    //商户通产品
    private ArrayList<String> advUrls = new ArrayList<String>();
    private ArrayList<String> advUrl = new ArrayList<String>();
    /**
     * Bundled pictures that setGalleryEmptyData shows when the server returns no usable picture
     * URL.
     */
    private int[] mAdsId = new int[]{R.drawable.img_lmf_official_event,
            R.drawable.img_lmf_capital_security,
            R.drawable.img_lmf_lidten_to_nill};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity returns the host here. The
        // cast throws ClassCastException if the host is any activity other than LMFMainActivity.
        instance = (LMFMainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates, reads the stored permission and isJhMidBindTid values and
        // starts the notice fetch. Later calls reuse root_view, so after that only onResume
        // updates isJhMidBindTid.
        if (root_view == null) {
            root_view = inflater.inflate(R.layout.activity_lmf_hygl,null);
            initView(root_view);
            permission = SharedPreferencesUtil.getInstance(getActivity()).getKey("permission");
            isJhMidBindTid = SharedPreferencesUtil.getInstance(getActivity()).getKey("isJhMidBindTid");
            commonMethodUtil = new CommonMethodUtil();
            getNotice();
        }else{
            // The cached view may still be attached to a container from an earlier creation.
            // Android throws IllegalStateException when a view that already has a parent is added
            // again, so it is detached before being returned.
            ViewGroup viewGroup = (ViewGroup) root_view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(root_view);
            }

        }
        return root_view;
    }

    private void initView(View root_view) {
        // areaType and merchantName are read only here, at the first inflation. Later changes to
        // the stored values do not reach onClick or the header.
        areaType = SharedPreferencesUtil.getInstance(getActivity()).getKey("areaType");
        merchantName = SharedPreferencesUtil.getInstance(getActivity()).getKey("newMerchantName");
        LogUtil.d(merchantName+"商店名称");

        tv_head = (TextView) root_view.findViewById(R.id.tv_head);

        tv_head.setText(merchantName);

        li = LayoutInflater.from(instance);
        hrt_home_tv_name = (TextView) root_view.findViewById(R.id.tv_head);
        mProgressDialog = (RelativeLayout) li.inflate(R.layout.dialog_progressbar, null);
        activity_dialog = getActivity().getLayoutInflater().inflate(R.layout.activity_dialog_icon,null);
        myDialogView = (MyDialogView) activity_dialog.findViewById(R.id.myDialog);
        tv_loading_title = (TextView) mProgressDialog.findViewById(R.id.tv_loading_title);
        mGallery = (MyPagerGalleryView) root_view.findViewById(R.id.gallery);
        oval = (LinearLayout) root_view.findViewById(R.id.ovalLayout);
        llQueryMember = (LinearLayout) root_view.findViewById(R.id.hrt_home_ll_querymem);
        llPushMessage = (LinearLayout) root_view.findViewById(R.id.hrt_home_ll_push_message);
        llDataLayout = (LinearLayout) root_view.findViewById(R.id.ll_member_mb);
        fl_head = root_view.findViewById(R.id.fl_detail_head);
        // One listener serves all three entries, and onClick dispatches on the view id.
        llDataLayout.setOnClickListener(this);
        llQueryMember.setOnClickListener(this);
        llPushMessage.setOnClickListener(this);
    }

    // 获取商家通条例
    private void getNotice() {
        // Shows the overlay, then queues a JSON request whose body holds the stored merchantID.
        // Volley later delivers exactly one of the two callbacks below.
        showProgressDialog(getResources().getString(R.string.initializing));

        // 定义服务器返回正确的时候调用这个方法
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.dlyj(response+"返回数据");
                hideProgressDialog();
                try {
                    // The status arrives as a string. A non-numeric value throws
                    // NumberFormatException, which the catch below handles by hiding the overlay.
                    // Any status other than 1 leaves the gallery empty and the timer not started.
                    int status = Integer.parseInt(response.getString("status"));
                    if (status == 1) {
                        String jsonStr =  response.getString("imgList");
                        Gson gson = new Gson();
                        ArrayList<Notice> notices = gson.fromJson(jsonStr,
                                new TypeToken<ArrayList<Notice>>() {}.getType());
                        // The header depends on the raw list, so it stays visible even when every
                        // URL is later filtered out as the default picture.
                        if (notices == null || notices.size() == 0) {
                            fl_head.setVisibility(View.GONE);
                        } else {
                            fl_head.setVisibility(View.VISIBLE);
                        }
                        // advUrls is cleared in place, so URLs from an earlier response do not
                        // pile up.
                        advUrls.clear();
                        for (int index = 0; index < notices.size(); index++) {
                            String strUrl = notices.get(index).getImgUrl();
                            if (strUrl == null)
                                continue;
                            if (!strUrl.matches(".+default.notice.png")) {
                                advUrls.add(strUrl);
                            }
                        }

                        // Starts the change-check timer on every status-1 response, whether or not
                        // a picture survived the filter.
                        initViewPager();
                        // Message 0 shows the fetched URLs and message 1 the bundled drawables.
                        // Posting through handler runs the gallery setup as a later message, not
                        // inside this callback.
                        if (advUrls != null && advUrls.size() > 0) {
                            hideProgressDialog();
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }

                } catch (Exception e) {
                    // Also reached when "status" or "imgList" is missing or imgList is not a JSON
                    // array of notices. The overlay is hidden and the gallery stays unset.
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }
        };

        // 定义服务器返回错误的时候调用这个方法
        Response.ErrorListener errorlistener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only hides the overlay. The gallery stays unset and
                // the timer is not started, so noticeChanged is not polled.
                System.out.println(error.toString());
                hideProgressDialog();
            }
        };
        try {

            JSONObject jsonRequest = new JSONObject();
            String merchantID = SharedPreferencesUtil.getInstance(instance).getKey("merchantID");
            // The key is spelled "merchanId" in the request, and updateNotice sends the same body.
            jsonRequest.put("merchanId", merchantID);
            VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(listener,
                    errorlistener, jsonRequest,
                    "https://api.example/JHAdminConsole/MerchantNotice/queryNotice.do");
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    public void showProgressDialog(String msg) {
        // A null or empty msg keeps the previous title. updateNotice passes "" for this reason.
        if (msg != null && !"".equals(msg)) {
            tv_loading_title.setText(msg);
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaching first lets a second call, such as updateNotice while the overlay is
                // already shown, re-add the view without IllegalStateException.
                ViewGroup viewGroup = (ViewGroup) activity_dialog.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(activity_dialog);
                }
                // Adding to the decor view lays the overlay over the whole window, not only over
                // this fragment's area.
                ViewGroup decorView = (ViewGroup) instance.getWindow().getDecorView();
                decorView.addView(activity_dialog);

                myDialogView.startAnim();
            }
        });
    }

    public void hideProgressDialog() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removal only happens when the overlay is attached, so extra calls do nothing.
                // The callbacks above call this more than once on one response.
                ViewGroup viewGroup = (ViewGroup) activity_dialog.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(activity_dialog);
                }
            }
        });
    }


    /**
     * This Handler is created without a Looper, so it is bound to the thread that constructs the
     * fragment. Message 0 shows the notice pictures found; message 1, when there are none, the
     * bundled pictures.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setGalleryData();
                    break;
                case 1:
                    setGalleryEmptyData();
                    break;
            }
            // Any other value of what is ignored.
            super.handleMessage(msg);
        }
    };



    // 启动检查条例变化的定时器
    private void initViewPager() {
        li = LayoutInflater.from(instance);
        // Enables whatOption. It is set on every successful response, but the block below runs
        // only once.
        isfinish = true;
        if (isFristComein) {  //使定时器只创建一次
            isFristComein = false;

            // With Long.MAX_VALUE as the total time, onFinish is practically never reached, and if
            // it were, it restarts the timer. onTick fires every 5000 ms.
            cdt = new CountDownTimer(Long.MAX_VALUE, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isContinue) {
                        whatOption();
                    }
                }

                @Override
                public void onFinish() {
                    cdt.start();
                }
            };
            cdt.start();
        }


    }

    private void whatOption() {

        // Boolean.valueOf is true only for "true" in any letter case, so a missing key counts as
        // false. The flag is written back to "false" before fetching, so the following ticks do
        // not start a second fetch.
        if (isfinish) {
            SharedPreferencesUtil spu = SharedPreferencesUtil.getInstance(instance);
            if (Boolean.valueOf(spu.getKey("noticeChanged"))) {
                spu.putKey("noticeChanged", "false");
                updateNotice();
            }
        }
    }

    // 更新条例
    public void updateNotice() {
        showProgressDialog("");
        li = LayoutInflater.from(instance);
        // While this is false, timer ticks skip whatOption, so no new check runs during the
        // request.
        isContinue = false;



        // 定义服务器返回正确的时候调用这个方法
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                try {
                    int status = Integer.parseInt(response.getString("status"));
                    if (status == 1) {
                        String jsonStr =  response.getString("imgList");
                        Gson gson = new Gson();
                        ArrayList<Notice> notices = gson.fromJson(jsonStr,
                                new TypeToken<ArrayList<Notice>>() {}.getType());
                        if (notices == null || notices.size() == 0) {
                            fl_head.setVisibility(View.GONE);
                        } else {
                            fl_head.setVisibility(View.VISIBLE);
                        }
                        // A new list is assigned here, where getNotice clears the old one in
                        // place.
                        advUrls = new ArrayList<String>();

                        for (int index = 0; index < notices.size(); index++) {
                            Notice notice = notices.get(index);
                            // Null entries in the parsed array are skipped.
                            if (notice == null)
                                continue;
                            // the same default picture getNotice leaves out
                            if (!notice.getImgUrl()
                                    .matches(".+default.notice.png")) {
                                advUrls.add(notice.getImgUrl());
                            }
                        }

                        // isContinue is set back to true only on this branch. After an empty list,
                        // a status other than 1, an exception or a network error it stays false,
                        // and ticks stop checking noticeChanged.
                        if (advUrls != null && advUrls.size() > 0) {
                            handler.sendEmptyMessage(0);

                            isContinue = true;
                            hideProgressDialog();
                        } else {

                            // Falls back to the bundled pictures. The overlay was already hidden
                            // at the top of onResponse.
                            handler.sendEmptyMessage(1);
                        }

                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };

        // 定义服务器返回错误的时候调用这个方法
        Response.ErrorListener errorlistener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(error.toString());
                hideProgressDialog();
            }
        };
        try {
            JSONObject jsonRequest = new JSONObject();
            String merchantID = SharedPreferencesUtil.getInstance(instance).getKey("merchantID");
            jsonRequest.put("merchanId", merchantID);
            VolleySingleton.getInstance(getActivity()).addJsonObjectRequest(listener,
                    errorlistener, jsonRequest,
                    "https://api.example/JHAdminConsole/MerchantNotice/queryNotice.do");
        }catch(JSONException e){
            e.printStackTrace();
        }
    }




    /**
     * Hands mGallery the filtered URLs with no drawable ids, along with oval as the dot container
     * and the selected and unselected dot drawables.
     */
    private void setGalleryData() {
        mGallery.start(getActivity(), advUrls, null, 3000, oval,
                R.drawable.circle_drawable_pressed,
                R.drawable.circle_drawable);
    }

    private void setGalleryEmptyData() {
        LogUtils.d(advUrl+"====路径");
        // Passes the three bundled ids in mAdsId along with the advUrl list, which is the only
        // list setGalleryEmptyData uses.
        mGallery.start(getActivity(), advUrl, mAdsId, 3000, oval,
                R.drawable.circle_drawable_pressed,
                R.drawable.circle_drawable);

    }

    @Override
    public void onClick(View v) {
        // All three cases apply the same gate in the same order: a permission check, a stored mid,
        // then isJhMidBindTid deciding between a dialog and the target screen.
        switch (v.getId()) {
            //会员管理查询会员
            case R.id.hrt_home_ll_querymem:
                UmengEngine.onEvent(instance, "click_member_manage_member_detail");

                // A permission of "-" grants every entry. Otherwise CommonUtil.regex decides on
                // this entry's label, and refusal shows a toast.
                if (CommonUtil.regex("会员管理查询会员", permission) || "-".equals(permission)) {
                    // When SavedInfoUtil has no mid, the click does nothing and shows no toast.
                    if (!TextUtils.isEmpty(SavedInfoUtil.getMid(getActivity()))) {
                        // When isJhMidBindTid is "1", a dialog opens instead of the screen.
                        // areaType "8" selects distinguishTypeDialog and every other value selects
                        // scanningCodeDialog.
                        if ("1".equals(isJhMidBindTid)) {
                            if ("8".equals(areaType)) {
                                distinguishTypeDialog();
                            } else
                                scanningCodeDialog();
                        } else {

                            Intent intentQueryMember = new Intent(
                                    instance,
                                    LMFMemberInformationAt.class);
                            // Only the query entry passes this "name" extra to
                            // LMFMemberInformationAt.
                            intentQueryMember.putExtra("name", "queryMember");
                            startActivity(intentQueryMember);
                        }
                    }
                } else {
                    ToastUtil.shortShow(getActivity(), "您没有此权限");
                }

                break;

            //会员管理数据统计
            case R.id.ll_member_mb:
                UmengEngine.onEvent(instance, "click_member_manage_birthday");

                // Same gate as the query entry, checked against the data-statistics label, opening
                // LMFMemberBalanceAT.
                if (CommonUtil.regex("会员管理数据统计", permission) || "-".equals(permission)) {
                    if (!TextUtils.isEmpty(SavedInfoUtil.getMid(getActivity()))) {
                        if ("1".equals(isJhMidBindTid)) {
                            if ("8".equals(areaType)) {
                                distinguishTypeDialog();
                            } else
                                scanningCodeDialog();
                        } else {

                            Intent intentQueryWaiting = new Intent(
                                    instance,
                                    LMFMemberBalanceAT.class);
                            startActivity(intentQueryWaiting);
                        }
                    }
                } else {
                    ToastUtil.shortShow(getActivity(), "您没有此权限");
                }

                break;

            //会员管理推送消息
            case R.id.hrt_home_ll_push_message:
                UmengEngine.onEvent(instance, "click_member_manage_push_message");

                // Same gate again, checked against the push-message label, opening
                // SendpushMessageActivity.
                if (CommonUtil.regex("会员管理推送消息", permission) || "-".equals(permission)) {
                    if (!TextUtils.isEmpty(SavedInfoUtil.getMid(getActivity()))) {
                        if ("1".equals(isJhMidBindTid)) {
                            if ("8".equals(areaType)) {
                                distinguishTypeDialog();
                            } else
                                scanningCodeDialog();
                        } else {

                            Intent intentPushMessage = new Intent(
                                    instance,
                                    SendpushMessageActivity.class);
                            startActivity(intentPushMessage);
                        }
                    }
                } else {
                    ToastUtil.shortShow(getActivity(), "您没有此权限");
                }

                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so a value changed elsewhere while this fragment was paused
        // applies to the next click. permission and areaType are not re-read.
        isJhMidBindTid = SharedPreferencesUtil.getInstance(getActivity()).getKey("isJhMidBindTid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops the gallery's timer when the fragment is hidden while resumed, and starts it when
        // the hint is visible and the gallery has been found.
        if(!isVisibleToUser && isResumed()){
            mGallery.stopTimer();
        }else if(getUserVisibleHint() && mGallery != null){
            mGallery.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the visibility hint through the method above, then cancels the change-check timer
        // so ticks stop while paused.
        setUserVisibleHint(false);
        if (cdt != null) {
            cdt.cancel();
        }
    }

    //扫码查询会员信息
    public void scanningCodeDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.re_scanning_code_dialog, null);
        // A new Dialog is built on every call, styled with MyDialogs and using the inflated layout
        // as its content.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogs);
        dialog.setContentView(view);

        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // CaptureActivity receives "flage" set to "1".
                intent.putExtra("flage", "1");
                startActivity(intent);
                // Dismisses after the scanner is launched, so the dialog is gone when the user
                // returns.
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //区分类型的弹框，确认按钮暂无操作
    public void distinguishTypeDialog() {

        // Built the same way as scanningCodeDialog, with its own layout and confirm-button id.
        View view = getActivity().getLayoutInflater().inflate(R.layout.distinguish_type_dialog, null);
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogs);
        dialog.setContentView(view);

        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm_information);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button dismisses the dialog.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
