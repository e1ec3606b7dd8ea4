/*
 * Sends the payment module's requests. Each endpoint method builds a URL from a base constant and
 * a path, wraps its input as a JSON, form or multipart body, and passes both to post. post
 * enqueues the call on one shared OkHttp client, so endpoint methods return at once and never
 * throw for network failures. The reply is read and parsed on OkHttp's worker thread, then the
 * result or error is posted to the main thread for the subscriber captured at send time.
 */
package com.braridex.net.remote;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.braridex.net.utils.URL;
import com.braridex.yirongma.member.utils.Constant;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 支付模块的网络请求：每个接口把 JSON、表单或多部分请求体 POST 到对应地址，
 * 返回按订阅者的 getType() 用 Gson 解析，在主线程回调 onCompleted；
 * 连不上服务器时回调 onError(IOException)，服务器拒绝(非 2xx)时回调 onError(ServerError)
 */
public class RemoteRequest {

    /**
     * The UTF-8 charset goes into the Content-Type header of every JSON body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Files are sent as generic binary, whatever their actual type.
     */
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    /**
     * Fixed once at class load, unlike hyb() and quick(), which read their base on every call.
     */
    private static final String NET_BAODAN = com.braridex.net.utils.Constant.URL_BAODAN;

    /**
     * One client for every RemoteRequest, so connections and threads are pooled; connecting may
     * take up to 15 s, and reading or writing up to 30 s each.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread sent the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Default Gson: fields match JSON keys by exact name, and unknown keys are ignored.
     */
    private final Gson gson = new Gson();
    /**
     * The last value set wins, but post copies it when sending.
     */
    private Subscriber subscriber;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    // 聚合的接口地址
    private static String hyb(String path) {
        // No separator is added; the path supplies the leading "/", for example base +
        // "/clerk/addClerk.do".
        return com.braridex.net.utils.Constant.URL_HYB + path;
    }

    // 快捷支付的接口地址
    private static String quick(String path) {
        return com.braridex.net.utils.Constant.URL_QUICK_PAY + path;
    }

    private static RequestBody json(JSONObject jsonObject) {
        // A null JSONObject is sent as "{}" instead of failing.
        return RequestBody.create(JSON, jsonObject == null ? "{}" : jsonObject.toString());
    }

    /**
     * 文字字段加文件；路径为空的文件不上传
     */
    private static RequestBody parts(Map<String, String> params, Map<String, String> pathMap) {
        // FORM sets the multipart/form-data type used for form file uploads.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value becomes an empty field, so the key is still sent.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (pathMap != null) {
            for (Map.Entry<String, String> entry : pathMap.entrySet()) {
                // Null or empty paths are skipped. A path to a missing file is not checked here;
                // it fails only when OkHttp reads the file while sending, and arrives as onError
                // with an IOException.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    File file = new File(entry.getValue());
                    // The part's filename is the file's own name; the field key comes from
                    // pathMap.
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE, file));
                }
            }
        }
        // OkHttp refuses to build a multipart body with no parts, so one empty field is added when
        // both maps are null. Non-null maps that add nothing, such as two empty maps, still reach
        // build() with no parts, which then throws IllegalStateException on the caller's thread.
        if (params == null && pathMap == null) {
            builder.addFormDataPart("", "");
        }
        return builder.build();
    }

    private void post(String url, RequestBody body) {
        // Copied so that a later setSubscriber does not redirect this call's result.
        final Subscriber s = subscriber;
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue returns at once; OkHttp runs the callbacks on its own worker thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and timeout failures arrive here and reach onError unchanged.
                deliverError(s, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read before the status check, so an error reply's text can
                    // feed ServerError.
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        // Non-2xx codes, for example 500, become a ServerError, and onCompleted is
                        // not called.
                        deliverError(s, new ServerError(response.code(), text));
                        return;
                    }
                    // A null getType() delivers the raw body string; with no subscriber, nothing
                    // is delivered at all.
                    Class<?> type = s == null ? null : s.getType();
                    // Parsing runs here, off the main thread, and an empty body parses to null. If
                    // the text does not fit the type, Gson throws a RuntimeException, which is
                    // turned into a ServerError with the HTTP code. For example, a 200 reply of
                    // HTML gives the fixed server-error text with (200), because the exception
                    // text is not JSON.
                    final Object result = type == null ? text : gson.fromJson(text, type);
                    // Only the hand-off to the subscriber moves to the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (s != null) {
                                s.onCompleted(result);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Read failures of the body, such as a connection dropped mid-download, arrive
                    // here.
                    deliverError(s, e);
                } catch (RuntimeException e) {
                    // 返回的不是要的格式
                    deliverError(s, new ServerError(response.code(), String.valueOf(e.getMessage())));
                } finally {
                    // Closing returns the connection to the pool even when a catch branch ran.
                    response.close();
                }
            }
        });
    }

    /**
     * Every error is handed over on the main thread; with no subscriber it is dropped.
     */
    private void deliverError(final Subscriber s, final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (s != null) {
                    s.onError(e);
                }
            }
        });
    }

    /**
     * 服务器拒绝了请求(非 2xx)；message 为服务器返回的说明
     */
    public static class ServerError extends IOException {
        /**
         * Extends IOException, so a subscriber's IOException check matches both kinds; test
         * instanceof ServerError first to tell a server refusal from a network failure.
         */
        public ServerError(int code, String text) {
            super(message(code, text));
        }

        private static String message(int code, String text) {
            try {
                // Prefers the reply's "message", then "msg"; for example, {"msg":"x"} with code
                // 400 yields "x".
                JSONObject reply = new JSONObject(text);
                String msg = reply.optString("message", reply.optString("msg"));
                if (!TextUtils.isEmpty(msg)) {
                    return msg;
                }
            } catch (Exception e) {
                // 不是 JSON
            }
            // Reached for blank messages and for non-JSON bodies such as HTML or a JSON array; for
            // example, code 502 gives the fixed text with (502).
            return "服务器错误(" + code + ")";
        }
    }

    //------------------------------------------------------------------ 接口

    public void netVisit(JSONObject jsonObject, String url) {
        // Takes a full URL from the caller; no base is prepended.
        post(url, json(jsonObject));
    }

    public void bankCardRequest(JSONObject jsonObject) {
        // JSON endpoints like this one send json(jsonObject), so a null object still posts "{}".
        post(hyb("/bankCard/bankCardRequest.do"), json(jsonObject));
    }

    public void AddClerk(JSONObject jsonObject) {
        post(hyb("/clerk/addClerk.do"), json(jsonObject));
    }

    public void changeClerk(JSONObject jsonObject) {
        post(hyb("/clerk/changeClerk.do"), json(jsonObject));
    }

    /**
     * The declared IOException never comes from post itself; network failures come through
     * onError.
     */
    public void addClerkDetail(RequestBody params) throws IOException {
        post(hyb("/clerk/addClerkDetail.do"), params);
    }

    public void addNewKuanTai(JSONObject jsonObject) {
        post(hyb("/kuantai/addNewKuanTai.do"), json(jsonObject));
    }

    /**
     * Form endpoints pass the caller's RequestBody unchanged; a null body is not replaced, and
     * OkHttp refuses a POST without a body by throwing at once.
     */
    public void getBankCardApproveMessage(RequestBody params) {
        post(hyb("/bankCard/getBankCardApproveMessage.do"), params);
    }

    public void cashBoxWithDraw(RequestBody params) {
        post(hyb("/wallet/cashBoxWithDraw.do"), params);
    }

    public void QueryAutonymCertificationInfo(RequestBody params) {
        // The full URL comes from the URL class, not from hyb().
        post(URL.QUERY_MERCHENT_INFO, params);
    }

    public void transHistoryLogin(RequestBody params) throws IOException {
        // Uses the NET_BAODAN base fixed at class load.
        post(NET_BAODAN + "/merchant/transHistoryLogin.do", params);
    }

    public void bankCardApproveStatus(RequestBody params) {
        post(hyb("/bankCard/bankCardApproveStatus.do"), params);
    }

    public void bankCardListRequest(JSONObject jsonObject) {
        post(hyb("/bankCard/bankCardListRequest.do"), json(jsonObject));
    }

    public void MyCardBankRequest(JSONObject jsonObject) {
        post(hyb("/bankCard/myCardBankRequest.do"), json(jsonObject));
    }

    public void getBankList(RequestBody params) {
        post(hyb("/parameterQuery/getBankList.do"), params);
    }

    public void addKuanTai(JSONObject jsonObject) {
        // The bare Constant here is the member module's class from the import; the bases used by
        // hyb(), quick() and NET_BAODAN come from the fully named net.utils Constant.
        post(Constant.ADD_KUANTAI, json(jsonObject));
    }

    public void bindByStoreId(JSONObject jsonObject) {
        post(hyb("/yun/bindByStoreId.do"), json(jsonObject));
    }

    public void bindReceiptCode(RequestBody params) throws IOException {
        post(hyb("/receiptCode/bindReceiptCode.do"), params);
    }

    public void UPLODEBANDCODEIMG(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        // Multipart endpoints build their body with parts(), so blank file paths are skipped and
        // null maps are handled as described there.
        post(hyb("/receiptCode/uploadBandCodeImg.do"), parts(params, pathMap));
    }

    public void getAllStoreList(JSONObject jsonObject) throws IOException {
        post(hyb("/juhebill/getAllStoreList.do"), json(jsonObject));
    }

    public void brand_image(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        // A full upload URL from the member module's Constant, with a multipart body.
        post(Constant.UPLOAD_MERCHANT_IMG_URL, parts(params, pathMap));
    }

    public void companyRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/companyRequestParams.do"), parts(params, pathMap));
    }

    public void getGeneralRepInfo(JSONObject jsonObject) {
        post(Constant.GENERALREP_INFOBEAN, json(jsonObject));
    }

    public void getRealNameAuth(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/getRealNameAuth.do"), parts(params, pathMap));
    }

    public void changePassword(JSONObject jsonObject) throws IOException {
        post(hyb("/merchant/changePassword.do"), json(jsonObject));
    }

    public void queryDutyList(JSONObject jsonObject) {
        post(hyb("/clerk/queryDutyList.do"), json(jsonObject));
    }

    public void querClerkName(JSONObject jsonObject) {
        post(hyb("/clerk/querClerkName.do"), json(jsonObject));
    }

    public void querySetUpSum(JSONObject jsonObject) {
        post(hyb("/juhebill/querySetUpSum.do"), json(jsonObject));
    }

    public void finishDailyDuty(JSONObject jsonObject) {
        post(hyb("/clerk/finishDailyDuty.do"), json(jsonObject));
    }

    public void queryDutyTime(JSONObject jsonObject) {
        post(hyb("/clerk/queryDutyTime.do"), json(jsonObject));
    }

    public void bind(JSONObject jsonObject) {
        // A full URL from the member module's Constant; no path is appended.
        post(Constant.BIND, json(jsonObject));
    }

    public void queryStoreBindInfo(JSONObject jsonObject) {
        post(Constant.QUERY_STORE_BIND_INFO, json(jsonObject));
    }

    public void companyModifyRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/companyModifyRequestParams.do"), parts(params, pathMap));
    }

    public void getBankCardListRequest(JSONObject jsonObject) throws IOException {
        post(hyb("/bankCard/getBankCardListRequest.do"), json(jsonObject));
    }

    public void getProvinceRequest(RequestBody params) throws IOException {
        post(hyb("/parameterQuery/getProvinceRequest.do"), params);
    }

    public void getCityRequest(RequestBody params) throws IOException {
        post(hyb("/parameterQuery/getCityRequest.do"), params);
    }

    public void getMerChantInfoRequest(RequestBody params) throws IOException {
        post(hyb("/parameterQuery/getMerChantInfoRequest.do"), params);
    }

    public void getTidRequest(RequestBody params) throws IOException {
        post(hyb("/merchant/getTidRequest.do"), params);
    }

    public void queryMachineNumber(RequestBody params) throws IOException {
        post(hyb("/merchant/queryMachineNumber.do"), params);
    }

    public void queryDeskYrmTransSum(JSONObject jsonObject) {
        post(Constant.QUERY_DESK_TRANS_SUM, json(jsonObject));
    }

    public void derateRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/derateRequestParams.do"), parts(params, pathMap));
    }

    public void derateModifyRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/derateModifyRequestParams.do"), parts(params, pathMap));
    }

    public void favorableRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/favorableRequestParams.do"), parts(params, pathMap));
    }

    public void favorableModifyRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/favorableModifyRequestParams.do"), parts(params, pathMap));
    }

    public void getFeedBack(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/inforFeedBack/getFeedBack.do"), parts(params, pathMap));
    }

    public void getIndustryList(RequestBody params) {
        post(hyb("/parameterQuery/getIndustryList.do"), params);
    }

    public void queryCrashierList(JSONObject jsonObject) {
        // The list URL comes whole from the member module's Constant.
        post(Constant.KUANTAI_LIST, json(jsonObject));
    }

    public void getMainMessage(JSONObject jsonObject) {
        post(hyb("/merMessage/getMainMessage.do"), json(jsonObject));
    }

    public void getReadMessage(JSONObject jsonObject) {
        post(hyb("/merMessage/getReadMessage.do"), json(jsonObject));
    }

    public void queryStoreList(JSONObject jsonObject) {
        post(Constant.STORE_LIST, json(jsonObject));
    }

    public void getAddMachineRequest(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/getAddMachineRequest.do"), parts(params, pathMap));
    }

    public void getMidRequest(RequestBody params) throws IOException {
        post(hyb("/merchant/getMidRequest.do"), params);
    }

    public void queryMerchantBasicInfo(RequestBody params) {
        post(hyb("/merchant/queryMerchantBasicInfo.do"), params);
    }

    public void queryIsRefundPwd(JSONObject jsonObject) {
        post(hyb("/merchant/queryIsRefundPwd.do"), json(jsonObject));
    }

    public void searchRequest(RequestBody params) throws IOException {
        post(hyb("/merchantManage/searchRequest.do"), params);
    }

    public void searchWaitRequest(RequestBody params) throws IOException {
        post(hyb("/merchantManage/searchWaitRequest.do"), params);
    }

    public void searchOkRequest(RequestBody params) throws IOException {
        post(hyb("/merchantManage/searchOkRequest.do"), params);
    }

    public void modifyWaitRequest(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchantManage/modifyWaitRequest.do"), parts(params, pathMap));
    }

    public void queryBankName(JSONObject jsonObject) {
        post(hyb("/bankCard/queryBankName.do"), json(jsonObject));
    }

    public void commitModifyBankCardData(Map<String, String> params, Map<String, String> pathMap) {
        // Declares no throws clause, unlike the other multipart calls; behaviour is the same
        // because post throws no checked exception.
        post(hyb("/bankCard/commitModifyBankCardData.do"), parts(params, pathMap));
    }

    public void queryMoreNotice(JSONObject jsonObject) {
        post(hyb("/annou/queryMoreNotice.do"), json(jsonObject));
    }

    public void balanceWithDraw(RequestBody params) {
        post(hyb("/wallet/balanceWithDraw.do"), params);
    }

    public void queryWalletInfo(RequestBody params) {
        post(hyb("/wallet/queryWalletInfo.do"), params);
    }

    public void noCardPayAddCard(RequestBody params) throws IOException {
        // quick() endpoints use the quick-pay base and otherwise behave like the hyb() ones.
        post(quick("/noCardPay/noCardPayAddCard.do"), params);
    }

    public void noCardPayCardManager(RequestBody params) {
        post(quick("/noCardPay/noCardPayCardManager.do"), params);
    }

    public void noCardPayMakeOrder(JSONObject jsonObject) {
        // Sends a JSON body, while the other noCardPay calls take a form RequestBody.
        post(quick("/noCardPay/noCardPayMakeOrder.do"), json(jsonObject));
    }

    public void noCardPayRemoveCard(RequestBody params) {
        post(quick("/noCardPay/noCardPayRemoveCard.do"), params);
    }

    public void noCardPaySelectSerVice(RequestBody params) {
        post(quick("/noCardPay/noCardPaySelectSerVice.do"), params);
    }

    public void getNoticeDetails(JSONObject jsonObject) {
        post(hyb("/annou/getNoticeDetails.do"), json(jsonObject));
    }

    public void addStoreDetail(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/store/addStoreDetail.do"), parts(params, pathMap));
    }

    public void personalRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/personalRequestParams.do"), parts(params, pathMap));
    }

    public void personalModifyRequestParams(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/personalModifyRequestParams.do"), parts(params, pathMap));
    }

    public void getBMaidRequestParams(RequestBody params) throws IOException {
        post(hyb("/merchant/getBMaidRequestParams.do"), params);
    }

    public void getPersonalRealNameAuth(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/getPersonalRealNameAuth.do"), parts(params, pathMap));
    }

    public void queryAllBankname(JSONObject jsonObject) {
        post(hyb("/bankCard/queryAllBankname.do"), json(jsonObject));
    }

    public void rePasswordCommit(JSONObject jsonObject) {
        // A full URL from the member module's Constant rather than a hyb() path.
        post(Constant.RES_PASSWORD_URL, json(jsonObject));
    }

    public void updateRefundPassword(JSONObject jsonObject) {
        post(hyb("/merchant/updateRefundPassword.do"), json(jsonObject));
    }

    public void querySingInfo(RequestBody params) {
        // Another full URL from the URL class.
        post(URL.QUERY_SING_INFO, params);
    }

    public void queryCodeList(JSONObject jsonObject) {
        post(hyb("/store/queryCodeList.do"), json(jsonObject));
    }

    public void querySourceList(JSONObject jsonObject) {
        post(hyb("/store/querySourceList.do"), json(jsonObject));
    }

    public void queryTodayTransInfo(RequestBody params) throws IOException {
        post(hyb("/juhebill/queryTodayTransInfo.do"), params);
    }

    public void queryTransMoney(RequestBody params) throws IOException {
        post(hyb("/juhebill/queryTransMoney.do"), params);
    }

    public void getApplyRefund(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        // Multipart body sent to a full URL from the member module's Constant.
        post(Constant.CHECK_REFUND, parts(params, pathMap));
    }

    public void getUpdateInfo(JSONObject jsonObject) throws IOException {
        // A full URL from the member module's Constant; no path is appended.
        post(Constant.QUERY_APK_VERSION, json(jsonObject));
    }

    public void TheDeclarationWasRejected(Map<String, String> params, Map<String, String> pathMap) throws IOException {
        post(hyb("/merchant/theDeclarationWasRejected.do"), parts(params, pathMap));
    }

    public void getValueCardConsumption(JSONObject jsonObject) {
        // Each of the five valuecard calls sends a JSON body to a hyb() path.
        post(hyb("/valuecard/getValueCardConsumption.do"), json(jsonObject));
    }

    public void getTheVerifyingCode(JSONObject jsonObject) {
        post(hyb("/valuecard/getTheVerifyingCode.do"), json(jsonObject));
    }

    public void getCheckCode(JSONObject jsonObject) {
        post(hyb("/valuecard/getCheckCode.do"), json(jsonObject));
    }

    public void getValueCard(JSONObject jsonObject) {
        post(hyb("/valuecard/getValueCard.do"), json(jsonObject));
    }

    public void getRefund(JSONObject jsonObject) {
        post(hyb("/valuecard/getRefund.do"), json(jsonObject));
    }

    public void getVerficaCode(JSONObject jsonObject) {
        // These last two calls post JSON to full URLs from the member module's Constant.
        post(Constant.CODE_URL, json(jsonObject));
    }

    public void checkCode(JSONObject jsonObject) {
        post(Constant.CHECK_CODE_URL, json(jsonObject));
    }
}
