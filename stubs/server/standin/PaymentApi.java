/*
 * Answers the payment side's request paths by switching on the path in answer, which gives null
 * for a path it does not list, while okStatus names "1" as the success status for three of them
 * and "0" for the rest. Handlers read fields through Req, look up and change rows in the named
 * lists that StandInServer holds, and reply with maps, failures or HTML pages. Bill queries pick
 * trades with paid (merchant, store, desk and time window) and total them with sums as two-place
 * amounts. Refunds, withdrawals, bindings and other writes change those same lists, so later
 * queries read the changed rows.
 */
package standin;

import static standin.StandInServer.failure;
import static standin.StandInServer.find;
import static standin.StandInServer.list;
import static standin.StandInServer.map;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in back end (see StandInServer): the payment side's paths (stores, codes and
 * desks, bills, wallet and bank cards, clerks, messages, merchant forms, card-free pay).
 */
final class PaymentApi {

    private static final String C = "/JHAdminConsole";

    static String okStatus(String path) {
        switch (path) {
            case C + "/MerchantNotice/updateImage.do":
            case C + "/merchant/getCode.do":
            case C + "/merchant/checkCode.do":
                return "1";
            default:
                return "0";
        }
    }

    static Object answer(Req r) {
        switch (r.path) {
            // ------------------------------------------------ stores, codes, desks
            case C + "/queryStoreList.action":
                return storeList(r);
            case C + "/store/addStoreDetail.do":
                return addStore(r);
            case C + "/queryCollectionCodeList.action":
                return deviceRewards(r);
            case C + "/queryStoreBindingInfo.action":
                return storeCodes(r);
            case C + "/store/queryCodeList.do":
                return codeList(r);
            case C + "/store/querySourceList.do":
                return map("status", "0", "message", "查询成功", "data", list("sources"));
            case C + "/insertCashDevice.action":
                return addDesk(r, r.need("tidName"));
            case C + "/kuantai/addNewKuanTai.do":
                return addDesk(r, r.need("storeName"));
            case C + "/juhebill/queryDesk.do":
                return deskList(r);
            case C + "/yun/bind.do":
                return bindSpeaker(r, r.need("tid"));
            case C + "/yun/bindByStoreId.do":
                return bindSpeaker(r, null);
            case C + "/receiptCode/bindReceiptCode.do":
                return bindReceiptCode(r);
            case C + "/receiptCode/uploadBandCodeImg.do":
                return upload(r, "mid");
            // ------------------------------------------------ bills
            case C + "/juhebill/getAllStoreList.do":
                return bossBill(r);
            case C + "/juhebill/queryDeskYrmTransSum.do":
                return deskTransSum(r);
            case C + "/juhebill/queryYrmTransDetail.do":
                return transDetail(r);
            case C + "/juhebill/queryDailySplitBills.do":
                return dailyBills(r);
            case C + "/juhebill/queryBillDetail.do":
                return billDetail(r);
            case C + "/statement/index.html":
                return statement(r);
            case C + "/juhebill/querySetUpSum.do":
                return setUpSum(r);
            // ------------------------------------------------ wallet and bank cards
            case C + "/wallet/queryBalance.do":
                return walletBalance(wallet("merId", r.need("merId")), false);
            case C + "/wallet/queryNewBalance.do":
                return walletBalance(wallet("mid", r.need("mid")), true);
            case C + "/wallet/updateSwitchStatus.do":
                return cashBoxSwitch(wallet("mid", r.need("mid")), r.need("ifauto"));
            case C + "/merchant/queryAutonymCertificationInfo.do":
                return settlementCard(r);
            case "/quickSupportBanks.html":
                return supportBanks();
            case "/quickPayRules.html":
                return htmlPage("快捷支付开通协议", "<p>开通快捷支付即同意由商户发起扣款，单笔限额以银行为准。</p>");
            case C + "/wallet/tiXian.do":
                return withdraw(wallet("merId", r.need("merId")), r.need("cashAmt"), r.need("bankAccNo"));
            case C + "/wallet/tiXianNew.do":
                return withdraw(wallet("mid", r.need("mid")), r.need("money"), r.need("bankAccNo"));
            case C + "/wallet/queryTiXianRecord.do":
                return withdrawRecords(r);
            case C + "/wallet/queryTiXianNewRecord.do":
                return withdrawNewRecords(r);
            case C + "/wallet/balanceWithDraw.do":
                return balanceWithdraw(r);
            case C + "/bankCard/addBankCard.do":
                return addBankCard(r);
            case C + "/bankCard/queryBankCardList.do":
                return chooseBankCard(r);
            case C + "/bankCard/bankCardRequest.do":
                return cardBin(r, false);
            case C + "/bankCard/queryBankName.do":
                return cardBin(r, true);
            case C + "/bankCard/queryAllBankname.do":
                return map("status", "0", "message", "查询成功", "data", list("banks"));
            case C + "/bankCard/bankCardApproveStatus.do":
                return approveStatus(r);
            case C + "/bankCard/getBankCardApproveMessage.do":
                return cardChanges(r);
            case C + "/bankCard/commitModifyBankCardData.do":
                return commitCardChange(r);
            case C + "/merchant/transHistoryLogin.do":
                return transHistoryLogin(r);
            // ------------------------------------------------ clerks
            case C + "/clerk/addClerkDetail.do":
                return addClerk(r);
            case C + "/clerk/querClerkName.do":
                return storeClerks(r);
            case C + "/clerk/changeClerk.do":
                return changeClerk(r);
            case C + "/clerk/queryDutyList.do":
                return dutyList(r);
            case C + "/clerk/queryDutyTime.do":
                return dutyTime(r);
            case C + "/clerk/finishDailyDuty.do":
                return finishDuty(r);
            // ------------------------------------------------ messages, notices
            case C + "/merMessage/getMainMessage.do":
                return mainMessages(r);
            case C + "/merMessage/getReadMessage.do":
                return readMessage(r);
            case C + "/annou/queryMoreNotice.do":
                return notices(r);
            case C + "/annou/getNoticeDetails.do":
                return noticeDetails(r);
            // ------------------------------------------------ merchant
            case C + "/merchant/changePassword.do":
                return changePassword(r);
            case C + "/merchant/updateRefundPassword.do":
                return setRefundPassword(r);
            case C + "/merchant/queryIsRefundPwd.do":
                return queryRefundPassword(r);
            case C + "/merchant/querySingInfo.do":
                return signInfo(r);
            case C + "/merchant/theDeclarationWasRejected.do":
                return reUpload(r);
            case C + "/merchant/companyRequestParams.do":
            case C + "/merchant/companyModifyRequestParams.do":
                return companyForm(r, "merchantForms");
            case C + "/merchant/derateRequestParams.do":
            case C + "/merchant/derateModifyRequestParams.do":
                return companyForm(r, "derateForms");
            case C + "/MerchantNotice/updateImage.do":
                return noticeImage(r);
            case C + "/parameterQuery/getIndustryList.do":
            case C + "/parameterQuery/getMerChantInfoRequest.do":
                return map("status", "0", "msg", "查询成功", "obj", list("mccs"));
            case C + "/parameterQuery/getBankList.do":
                return map("status", "0", "message", "查询成功", "data", list("banks"));
            case C + "/parameterQuery/getProvinceRequest.do":
                return map("status", "0", "msg", "查询成功", "obj", list("provinces"));
            case C + "/parameterQuery/getCityRequest.do":
                return map("status", "0", "msg", "查询成功", "obj", list("cities"));
            case C + "/merchant/getCode.do":
                return MemberApi.sendCode(MemberApi.phone(r), "1", "验证码已发送");
            case C + "/merchant/checkCode.do":
                return MemberApi.checkCode(r);
            // ------------------------------------------------ refunds, card-free pay
            case "/YRMComboPayment/refund/apply.do":
                return refund(r, true);
            case C + "/valuecard/getRefund.do":
                return refund(r, false);
            case C + "/noCardPay/noCardPaySelectSerVice.do":
                return selectService(r);
            case C + "/noCardPay/noCardPayMakeOrder.do":
                return makeOrder(r);
            default:
                return null;
        }
    }

    // ============================================================ helpers

    private static final BigDecimal ZERO = new BigDecimal("0.00");

    static BigDecimal amount(Object v) {
        try {
            return v == null || v.toString().trim().isEmpty() ? ZERO : new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new Req.Missing("amount");
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Rows from the offset start, limit at most.
     */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, int start, int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = Math.max(start, 0); k < all.size() && out.size() < limit; k++) {
            out.add(all.get(k));
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A time as sent ("yyyy-MM-dd HH:mm:ss", or a day that runs to its end when end is set).
     */
    static long time(String text, boolean end) {
        try {
            if (text.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .parse(text + (end ? " 23:59:59" : " 00:00:00")).getTime();
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new Req.Missing("a date as yyyy-MM-dd HH:mm:ss");
        }
    }

    static String transDate(Map<String, Object> t) {
        return t.get("date") + " " + t.get("time");
    }

    private static Map<String, Object> store(String storeId) {
        return find("stores", "storeId", storeId);
    }

    private static Map<String, Object> wallet(String field, String value) {
        return find("wallets", field, value);
    }

    private static Map<String, Object> merchant(String merId) {
        return find("merchants", "merchantID", merId);
    }

    private static Map<String, Object> card(String mid) {
        return find("cards", "mid", mid);
    }

    // ============================================================ stores, codes, desks

    private static Object storeList(Req r) {
        String merId = r.p("merId");
        String storeId = r.p("storeId");
        if ((merId == null || merId.isEmpty()) && (storeId == null || storeId.isEmpty())) {
            throw new Req.Missing("merId");
        }
        String query = r.p("query") == null ? "" : r.p("query");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : list("stores")) {
            boolean mine = merId != null && !merId.isEmpty() ? merId.equals(s.get("merId")) : storeId.equals(s.get("storeId"));
            if (mine && s.get("storeName").toString().contains(query)) {
                found.add(map("storeId", s.get("storeId"), "storeName", s.get("storeName")));
            }
        }
        return map("status", "0", "message", "查询成功", "count", String.valueOf(found.size()),
                "data", page(found, r.num("start", 0), r.num("limit", 20)));
    }

    private static Object addStore(Req r) {
        String merId = r.need("merId");
        if (merchant(merId) == null) {
            return failure("1", "商户不存在");
        }
        String storeId = String.format("S%03d", list("stores").size() + 1);
        while (store(storeId) != null) {
            storeId = storeId + "1";
        }
        list("stores").add(map("storeId", storeId, "merId", merId, "storeName", r.need("storeName"),
                "storeAddr", r.need("storeAddr"), "storePhone", r.need("storePhone")));
        return map("status", "0", "message", "门店添加成功");
    }

    /**
     * The codes (type "0") or desks (type "1") of one store, a page at a time.
     */
    private static Object storeCodes(Req r) {
        String storeId = r.need("storeId");
        if (store(storeId) == null) {
            return failure("1", "门店不存在");
        }
        String type = r.p("type") == null ? "0" : r.p("type");
        String query = r.p("query") == null ? "" : r.p("query");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : list("codes")) {
            if (storeId.equals(c.get("storeId")) && type.equals(c.get("type")) && c.get("tidName").toString().contains(query)) {
                found.add(c);
            }
        }
        return map("status", "0", "message", "查询成功", "count", String.valueOf(found.size()),
                "data", page(found, r.num("start", 0), r.num("limit", 20)));
    }

    /**
     * The merchant's collection codes, each with its device's reward: what the code took (paid
     * trades) against the amount that earns it.
     */
    private static Object deviceRewards(Req r) {
        Map<String, Object> m = find("merchants", "jhmid", r.need("mid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list("codes")) {
            if (m == null || !m.get("merchantID").equals(c.get("merId")) || !"0".equals(c.get("type"))) {
                continue;
            }
            Map<String, Object> device = find("devices", "deviceNo", String.valueOf(c.get("sn")));
            Map<String, Object> row = device == null ? map("deviceNo", c.get("sn")) : new LinkedHashMap<>(device);
            if (device != null) {
                BigDecimal took = ZERO;
                for (Map<String, Object> t : list("transactions")) {
                    if (c.get("tid").equals(t.get("tid")) && "支付成功".equals(t.get("status"))) {
                        took = took.add(amount(t.get("transAmount")));
                    }
                }
                row.put("deviceModel", c.get("snName"));
                row.put("transAmount", money(took));
                row.put("isReach", took.compareTo(amount(device.get("reachTransAmount"))) >= 0 ? "Y" : "N");
            }
            rows.add(row);
        }
        return map("success", m != null, "message", m == null ? "商户不存在" : "查询成功", "obj", rows);
    }

    private static Object codeList(Req r) {
        String merId = r.need("merId");
        String storeId = r.p("storeId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : list("codes")) {
            if (merId.equals(c.get("merId")) && "0".equals(c.get("type"))
                    && (storeId == null || storeId.isEmpty() || storeId.equals(c.get("storeId")))) {
                found.add(map("storeId", c.get("tid"), "storeName", c.get("tidName")));
            }
        }
        return map("status", found.isEmpty() ? "2" : "0", "message", found.isEmpty() ? "暂无收款码" : "查询成功",
                "data", found);
    }

    private static Object addDesk(Req r, String name) {
        String storeId = r.need("storeId");
        Map<String, Object> s = store(storeId);
        String merId = r.p("merId");
        if (s == null || (merId != null && !merId.equals(s.get("merId")))) {
            return failure("1", "门店不存在");
        }
        for (Map<String, Object> c : list("codes")) {
            if (storeId.equals(c.get("storeId")) && "1".equals(c.get("type")) && name.equals(c.get("tidName"))) {
                return failure("1", "款台名称已存在");
            }
        }
        int n = 1;
        while (find("codes", "tid", String.format("D%04d", n)) != null) {
            n++;
        }
        list("codes").add(map("tid", String.format("D%04d", n), "merId", s.get("merId"), "storeId", storeId,
                "type", "1", "tidName", name, "tidUrl", "", "sn", "", "snName", "", "fjStatus", "0",
                "hornStatus", "1", "cloudId", ""));
        return map("status", "0", "message", "添加款台成功");
    }

    private static Object deskList(Req r) {
        String storeId = r.need("storeId");
        String query = r.p("storeName") == null ? "" : r.p("storeName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : list("codes")) {
            if (storeId.equals(c.get("storeId")) && "1".equals(c.get("type")) && c.get("tidName").toString().contains(query)) {
                found.add(c);
            }
        }
        return map("status", "0", "message", "查询成功", "count", String.valueOf(found.size()),
                "data", page(found, r.num("start", 0), r.num("limit", 20)));
    }

    /**
     * A cloud speaker in stock, bound to a code of the store (tid) or to the store itself. A code
     * with a speaker has hornStatus "0".
     */
    private static Object bindSpeaker(Req r, String tid) {
        String storeId = r.need("storeId");
        String yunId = r.need("yunId");
        Map<String, Object> s = store(storeId);
        if (s == null || !s.get("merId").equals(r.need("merId"))) {
            return failure("1", "门店不存在");
        }
        Map<String, Object> speaker = find("speakers", "yunId", yunId);
        if (speaker == null) {
            return failure("1", "云音箱编号不存在");
        }
        Map<String, Object> bound = find("codes", "cloudId", yunId);
        if (bound != null || speaker.get("storeId") != null) {
            return failure("1", "该云音箱已被绑定");
        }
        if (tid == null) {
            speaker.put("storeId", storeId);
            speaker.put("type", r.p("type"));
            return map("status", "0", "message", "绑定成功");
        }
        Map<String, Object> code = find("codes", "tid", tid);
        if (code == null || !storeId.equals(code.get("storeId"))) {
            return failure("1", "收款码不存在");
        }
        code.put("cloudId", yunId);
        code.put("hornStatus", "0");
        return map("status", "0", "message", "绑定成功");
    }

    /**
     * A printed code (qrtid with its password qrPwd) bound to the merchant's store.
     */
    private static Object bindReceiptCode(Req r) {
        String mid = r.need("mid");
        String qrtid = r.need("qrtid");
        Map<String, Object> m = find("merchants", "jhmid", mid);
        Map<String, Object> blank = find("blankCodes", "qrtid", qrtid);
        if (m == null) {
            return failure("1", "商户不存在");
        }
        if (find("codes", "tid", qrtid) != null) {
            return failure("1", "该收款码已绑定");
        }
        if (blank == null || !blank.get("qrPwd").equals(r.p("qrPwd"))) {
            return failure("1", "收款码不存在或密码错误");
        }
        String storeId = r.p("storeId") == null ? "" : r.p("storeId");
        String tidName = r.p("tidName") == null || r.p("tidName").isEmpty() ? qrtid : r.p("tidName");
        list("codes").add(map("tid", qrtid, "merId", m.get("merchantID"), "storeId", storeId, "type", "0",
                "tidName", tidName, "tidUrl", "http://site.example/qr/" + qrtid + ".png", "sn", "", "snName", "",
                "fjStatus", "0", "hornStatus", "1", "cloudId", ""));
        list("blankCodes").remove(blank);
        return map("success", Boolean.TRUE, "msg", "绑定成功", "status", "0", "message", "绑定成功");
    }

    /**
     * Files sent with their fields; kept under uploads.
     */
    private static Object upload(Req r, String idField) {
        String id = r.need(idField);
        if (r.files.isEmpty()) {
            return failure("1", "请上传图片");
        }
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            list("uploads").add(map("id", id, "path", r.path, "part", f.getKey(), "size", f.getValue().length));
        }
        return map("status", "0", "message", "上传成功", "success", Boolean.TRUE, "msg", "上传成功");
    }

    // ============================================================ bills

    private static List<Map<String, Object>> paid(String merId, String storeId, String desk, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list("transactions")) {
            long at = time(transDate(t), false);
            if ((merId == null || merId.equals(t.get("merId"))) && (storeId == null || storeId.equals(t.get("storeId")))
                    && (desk == null || desk.equals(t.get("desk"))) && at >= from && at <= to) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * Count and sum of the paid ones, and of the refunded ones.
     */
    private static Map<String, Object> sums(List<Map<String, Object>> txs) {
        int count = 0;
        int refundCount = 0;
        BigDecimal sum = ZERO;
        BigDecimal refundSum = ZERO;
        for (Map<String, Object> t : txs) {
            if ("支付成功".equals(t.get("status"))) {
                count++;
                sum = sum.add(amount(t.get("transAmount")));
            } else if ("退款成功".equals(t.get("status"))) {
                refundCount++;
                refundSum = refundSum.add(amount(t.get("transAmount")));
            }
        }
        return map("transCount", String.valueOf(count), "transSum", money(sum),
                "refundCount", String.valueOf(refundCount), "refundSum", money(refundSum));
    }

    private static Object bossBill(Req r) {
        String merId = r.need("merId");
        long from = time(r.need("startDate"), false);
        long to = time(r.need("endDate"), true);
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 0;
        BigDecimal total = ZERO;
        for (Map<String, Object> s : list("stores")) {
            if (merId.equals(s.get("merId"))) {
                Map<String, Object> sum = sums(paid(merId, s.get("storeId").toString(), null, from, to));
                rows.add(map("storeId", s.get("storeId"), "storeName", s.get("storeName"),
                        "transSum", sum.get("transSum"), "transCount", sum.get("transCount")));
                count += Integer.parseInt(sum.get("transCount").toString());
                total = total.add(amount(sum.get("transSum")));
            }
        }
        return map("status", "0", "message", "查询成功", "totalCount", String.valueOf(count),
                "totalAmt", money(total), "date", rows, "data", rows);
    }

    /**
     * A merchant's stores, or one store's desks, or one desk, with their sums.
     */
    private static Object deskTransSum(Req r) {
        String merId = r.p("merId");
        String storeId = r.p("storeId");
        String desk = r.p("desk");
        long from = time(r.need("startDate"), false);
        long to = time(r.need("endDate"), true);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (storeId == null || storeId.isEmpty()) {
            if (desk != null && !desk.isEmpty()) {
                Map<String, Object> d = find("codes", "tid", desk);
                if (d == null) {
                    return failure("1", "款台不存在");
                }
                rows.add(row(d.get("tid"), d.get("tidName"), sums(paid(null, null, desk, from, to))));
            } else {
                if (merId == null || merId.isEmpty() || merchant(merId) == null) {
                    return failure("1", "商户不存在");
                }
                for (Map<String, Object> s : list("stores")) {
                    if (merId.equals(s.get("merId"))) {
                        rows.add(row(s.get("storeId"), s.get("storeName"),
                                sums(paid(merId, s.get("storeId").toString(), null, from, to))));
                    }
                }
            }
        } else {
            if (store(storeId) == null) {
                return failure("1", "门店不存在");
            }
            for (Map<String, Object> c : list("codes")) {
                if (storeId.equals(c.get("storeId")) && "1".equals(c.get("type"))) {
                    rows.add(row(c.get("tid"), c.get("tidName"), sums(paid(null, storeId, c.get("tid").toString(), from, to))));
                }
            }
        }
        int count = 0;
        BigDecimal total = ZERO;
        for (Map<String, Object> row : rows) {
            count += Integer.parseInt(row.get("transCount").toString());
            total = total.add(amount(row.get("transSum")));
        }
        return map("status", "0", "message", "查询成功", "totalCount", String.valueOf(count),
                "totalAmt", money(total), "data", rows);
    }

    private static Map<String, Object> row(Object id, Object name, Map<String, Object> sums) {
        Map<String, Object> row = map("storeId", id, "storeName", name);
        row.putAll(sums);
        return row;
    }

    /** The pay channels by the number the order filter sends. */
    private static final String[] CHANNELS = {"", "微信", "支付宝", "银联"};

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * A merchant's trades for the dates, newest first, by store, desk, channel and refunds only
     * (transType "3"); a page of pageSize from page (0, 1, ...), with the paid totals.
     */
    private static Object transDetail(Req r) {
        String merId = r.need("merId");
        String storeId = r.p("storeId");
        String desk = r.p("desk");
        int channel = r.num("payChannel", 0);
        boolean refunds = "3".equals(r.p("transType"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : paid(merId, storeId == null || storeId.isEmpty() ? null : storeId,
                desk == null || desk.isEmpty() ? null : desk, time(r.need("startDate"), false), time(r.need("endDate"), true))) {
            if ((channel <= 0 || channel >= CHANNELS.length || CHANNELS[channel].equals(t.get("payChannel")))
                    && (!refunds || "退款成功".equals(t.get("status")))) {
                found.add(t);
            }
        }
        found.sort((a, b) -> transDate(b).compareTo(transDate(a)));
        Map<String, Object> sum = sums(found);
        List<Map<String, Object>> rows = new ArrayList<>();
        int size = r.num("pageSize", 20);
        for (Map<String, Object> t : page(found, r.num("page", 0) * size, size)) {
            rows.add(trade(t));
        }
        return map("status", "0", "message", "查询成功", "totalCount", sum.get("transCount"), "totalAmt", sum.get("transSum"),
                "data", rows);
    }

    /**
     * One trade as the bill lists show it; sevenDate "1" once it is past the 30 days it may be
     * refunded in.
     */
    private static Map<String, Object> trade(Map<String, Object> t) {
        Map<String, Object> code = find("codes", "tid", String.valueOf(t.get("tid")));
        Map<String, Object> row = new LinkedHashMap<>(t);
        row.put("transDate", transDate(t));
        row.put("transTime", t.get("time"));
        row.put("tidName", code == null ? "" : code.get("tidName"));
        row.put("iconUrl", "");
        row.put("sevenDate", System.currentTimeMillis() - time(transDate(t), false) > 30 * DAY ? "1" : "0");
        return row;
    }

    /**
     * One store's trades for the dates, a group a day, newest first, with the day's paid totals.
     */
    private static Object dailyBills(Req r) {
        List<Map<String, Object>> found = paid(r.need("merId"), r.need("storeId"), null,
                time(r.need("startDate"), false), time(r.need("endDate"), true));
        found.sort((a, b) -> transDate(b).compareTo(transDate(a)));
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> t : found) {
            days.computeIfAbsent(t.get("date").toString(), d -> new ArrayList<>()).add(trade(t));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> sum = sums(day.getValue());
            groups.add(map("date", day.getKey(), "amount", sum.get("transSum"), "count", sum.get("transCount"),
                    "dailyTrans", day.getValue()));
        }
        return map("status", "0", "message", "查询成功", "data", groups);
    }

    private static Object billDetail(Req r) {
        Map<String, Object> t = find("transactions", "UUID", r.need("UUID"));
        if (t == null) {
            return failure("1", "交易不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(trade(t));
        return map("status", "0", "message", "查询成功", "data", rows);
    }

    /**
     * The statement page of a merchant (mid), for the dates asked or the last seven days.
     */
    private static Object statement(Req r) {
        Map<String, Object> m = find("merchants", "jhmid", r.need("mid"));
        String start = r.p("startTime") == null ? java.time.LocalDate.now().minusDays(7).toString() : r.p("startTime");
        String end = r.p("endTime") == null ? java.time.LocalDate.now().toString() : r.p("endTime");
        Map<String, Object> sum = sums(m == null ? new ArrayList<Map<String, Object>>()
                : paid(m.get("merchantID").toString(), null, null, time(start, false), time(end, true)));
        return htmlPage(start + " 至 " + end, "<p id=\"total\">交易 " + sum.get("transCount") + " 笔，￥" + sum.get("transSum")
                + "</p><p id=\"refund\">退款 " + sum.get("refundCount") + " 笔，￥" + sum.get("refundSum")
                + "</p><span id=\"version\">1</span>");
    }

    private static Object setUpSum(Req r) {
        String storeId = r.need("storeId");
        if (store(storeId) == null) {
            return failure("1", "门店不存在");
        }
        long from = time(r.need("startDate"), false);
        long to = time(r.need("endDate"), true);
        Map<String, Object> all = sums(paid(null, storeId, null, from, to));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> source : list("sources")) {
            List<Map<String, Object>> byChannel = new ArrayList<>();
            for (Map<String, Object> t : paid(null, storeId, null, from, to)) {
                if (source.get("storeName").equals(t.get("payChannel"))) {
                    byChannel.add(t);
                }
            }
            Map<String, Object> sum = sums(byChannel);
            rows.add(map("name", source.get("storeName"), "transCount", sum.get("transCount"), "transSum", sum.get("transSum")));
        }
        return map("status", "0", "message", "查询成功", "totalCount", all.get("transCount"), "totalAmt", all.get("transSum"),
                "reTotalCount", all.get("refundCount"), "reTotalAmt", all.get("refundSum"), "data", rows);
    }

    // ============================================================ wallet and bank cards

    private static Object walletBalance(Map<String, Object> w, boolean byMid) {
        if (w == null) {
            return failure("1", "没有该商户的钱包");
        }
        if (byMid) {
            return map("status", "0", "message", "查询成功", "balance", amount(w.get("balance")), "money", w.get("onWay"),
                    "ifauto", Integer.valueOf(w.get("ifauto").toString()), "approveStatus", w.get("approveStatus"));
        }
        return map("status", "0", "message", "查询成功", "balance", amount(w.get("balance")),
                "minCash", w.get("minCash"), "totalCash", w.get("totalCash"));
    }

    /**
     * The balance's automatic transfer into the cash box: "0" on, "1" off.
     */
    private static Object cashBoxSwitch(Map<String, Object> w, String ifauto) {
        if (w == null) {
            return map("success", Boolean.FALSE, "msg", "没有该商户的钱包");
        }
        w.put("ifauto", ifauto);
        return map("success", Boolean.TRUE, "obj", map("info", "0".equals(ifauto) ? "已开启余额转入小金库" : "已关闭余额转入小金库"));
    }

    private static Object settlementCard(Req r) {
        Map<String, Object> c = card(r.need("mid"));
        if (c == null) {
            return map("success", Boolean.FALSE, "msg", "没有结算卡");
        }
        return map("success", Boolean.TRUE, "obj", map("rows", map("bankAccNo", c.get("bankAccNo"), "bankBranch", c.get("bankBranch"))));
    }

    private static Object supportBanks() {
        StringBuilder rows = new StringBuilder();
        for (Map<String, Object> b : list("cardBins")) {
            rows.append("<li>").append(b.get("paymentBank")).append(" ").append(b.get("cardType")).append("</li>");
        }
        return htmlPage("支持银行卡", "<ul>" + rows + "</ul>");
    }

    static StandInServer.Raw htmlPage(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
        return new StandInServer.Raw("text/html;charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Lowers the balance; more than the balance, or less than the least, is refused.
     */
    private static Object withdraw(Map<String, Object> w, String cash, String bankAccNo) {
        if (w == null) {
            return failure("1", "没有该商户的钱包");
        }
        BigDecimal amt = amount(cash);
        if (amt.compareTo(amount(w.get("minCash"))) < 0) {
            return failure("1", "提现金额不能少于" + w.get("minCash") + "元");
        }
        if (amt.compareTo(amount(w.get("balance"))) > 0) {
            return failure("1", "提现金额超过可提现余额");
        }
        if (card(w.get("mid").toString()) == null || !bankAccNo.equals(card(w.get("mid").toString()).get("bankAccNo"))) {
            return failure("1", "结算卡不存在");
        }
        w.put("balance", money(amount(w.get("balance")).subtract(amt)));
        list("withdrawals").add(0, map("merId", w.get("merId"), "mid", w.get("mid"), "cashAmt", money(amt),
                "CASHFEE", "2.00", "date", now().substring(0, 10), "status", "T"));
        return map("status", "0", "message", "提现申请已提交", "success", Boolean.TRUE, "msg", "提现申请已提交",
                "obj", map("info", "提现申请已提交，预计下一工作日到账"));
    }

    private static Object withdrawRecords(Req r) {
        String merId = r.need("merId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : list("withdrawals")) {
            if (merId.equals(w.get("merId"))) {
                rows.add(map("cashAmt", w.get("cashAmt"), "cashDate", w.get("date"), "status", w.get("status")));
            }
        }
        return map("status", "0", "message", "查询成功", "data", rows);
    }

    private static Object withdrawNewRecords(Req r) {
        String mid = r.need("mid");
        String start = r.p("startDate");
        String end = r.p("endDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : list("withdrawals")) {
            String date = w.get("date").toString();
            if (mid.equals(w.get("mid")) && (start == null || start.isEmpty() || date.compareTo(start.substring(0, 10)) >= 0)
                    && (end == null || end.isEmpty() || date.compareTo(end.substring(0, 10)) <= 0)) {
                rows.add(map("CASHAMT", w.get("cashAmt"), "CASHDATE", date, "CASHSTATUS", w.get("status"), "CASHFEE", w.get("CASHFEE")));
            }
        }
        int rowsPerPage = r.num("rows", 20);
        int pageNo = Math.max(r.num("page", 1), 1);
        return map("success", Boolean.TRUE, "msg", "查询成功", "obj", page(rows, (pageNo - 1) * rowsPerPage, rowsPerPage));
    }

    private static Object balanceWithdraw(Req r) {
        return withdraw(wallet("mid", r.need("mid")), r.need("money"), r.need("bankAccNo"));
    }

    private static Object addBankCard(Req r) {
        String merId = r.need("merId");
        String no = r.need("bankAccNo");
        Map<String, Object> m = merchant(merId);
        if (m == null) {
            return failure("1", "商户不存在");
        }
        if (find("cards", "bankAccNo", no) != null) {
            return failure("1", "该卡已添加");
        }
        Map<String, Object> bin = bin(no);
        list("cards").add(map("merId", merId, "mid", m.get("jhmid"), "bankAccNo", no, "bankAccName", r.need("bankAccName"),
                "bankName", r.need("bankName"), "paybankId", r.p("paybankId"), "bankBranch", "",
                "cardType", bin == null ? "借记卡" : bin.get("cardType"), "legalNum", "", "ACCTYPE", "1", "APPROVESTATUS", "W"));
        return map("status", "0", "message", "添加成功");
    }

    private static Object chooseBankCard(Req r) {
        String merId = r.need("merId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list("cards")) {
            if (merId.equals(c.get("merId"))) {
                Map<String, Object> bin = bin(c.get("bankAccNo").toString());
                rows.add(map("bankAccName", c.get("bankAccName"), "bankAccNo", c.get("bankAccNo"), "paybankId", c.get("paybankId"),
                        "accNo", c.get("bankAccNo"), "bankImg", bin == null ? "" : bin.get("paymentBankImg"),
                        "cardType", c.get("cardType"), "bankName", c.get("bankName")));
            }
        }
        return map("status", "0", "message", "查询成功", "data", rows);
    }

    private static Map<String, Object> bin(String cardNo) {
        return cardNo.length() < 6 ? null : find("cardBins", "bin", cardNo.substring(0, 6));
    }

    /**
     * The issuer of a card number, and, with rows, the accounts registered with that number.
     */
    private static Object cardBin(Req r, boolean withRows) {
        String cardNo = r.need("cardBin");
        Map<String, Object> bin = bin(cardNo);
        if (bin == null) {
            return failure("1", "无法识别的卡号");
        }
        if (!withRows) {
            return map("status", "0", "message", "查询成功", "data", map("bankName", bin.get("paymentBank"), "cardType", bin.get("cardType")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list("cards")) {
            if (cardNo.equals(c.get("bankAccNo"))) {
                rows.add(map("bankAccNo", c.get("bankAccNo"), "bankAccName", c.get("bankAccName"), "legalNum", c.get("legalNum")));
            }
        }
        Map<String, Object> reply = map("status", "0", "message", "查询成功", "success", Boolean.TRUE, "msg", "查询成功",
                "obj", map("rows", rows));
        reply.putAll(bin);
        reply.remove("bin");
        return reply;
    }

    private static Object approveStatus(Req r) {
        Map<String, Object> c = card(r.need("mid"));
        if (c == null) {
            return map("success", Boolean.TRUE, "msg", "未绑定结算卡", "obj", map("rows", new ArrayList<Object>()));
        }
        return map("success", Boolean.TRUE, "msg", "查询成功", "obj", map("rows", List.of(map("APPROVESTATUS", c.get("APPROVESTATUS"),
                "BANKACCNAME", c.get("bankAccName"), "BANKACCNO", c.get("bankAccNo"), "ACCTYPE", c.get("ACCTYPE")))));
    }

    private static Object cardChanges(Req r) {
        String mid = r.need("mid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list("cardChanges")) {
            if (mid.equals(c.get("mid"))) {
                rows.add(map("bankAccNo", c.get("bankAccNo"), "bankName", c.get("bankName"),
                        "approveStatus", c.get("approveStatus"), "applyDate", c.get("date")));
            }
        }
        return map("success", Boolean.TRUE, "msg", "查询成功", "obj", map("rows", rows));
    }

    private static Object commitCardChange(Req r) {
        String mid = r.need("mid");
        String no = r.need("bankAccNo");
        if (find("merchants", "jhmid", mid) == null) {
            return failure("1", "商户不存在");
        }
        if (r.files.isEmpty()) {
            return failure("1", "请上传银行卡照片");
        }
        Map<String, Object> bin = bin(no);
        list("cardChanges").add(0, map("mid", mid, "bankAccNo", no, "bankName", bin == null ? "" : bin.get("paymentBank"),
                "approveStatus", "W", "date", now().substring(0, 10)));
        return map("success", Boolean.TRUE, "msg", "提交成功，等待审核");
    }

    private static Object transHistoryLogin(Req r) {
        if (find("merchants", "jhmid", r.need("loginName")) == null) {
            return map("success", Boolean.FALSE, "message", "商户号不存在");
        }
        return map("success", Boolean.TRUE, "message", "登录成功");
    }

    // ============================================================ clerks

    private static Object storeClerks(Req r) {
        String storeId = r.need("storeId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list("clerks")) {
            if (storeId.equals(c.get("storeId"))) {
                rows.add(c);
            }
        }
        return map("status", "0", "message", "查询成功", "data", rows);
    }

    private static Object addClerk(Req r) {
        String storeId = r.need("storeId");
        String phone = r.need("employPhone");
        if (phone.isEmpty() || r.need("employName").isEmpty()) {
            return map("status", "1", "msg", "请输入店员姓名和手机号");
        }
        Map<String, Object> s = store(storeId);
        if (s == null || !s.get("merId").equals(r.need("merId"))) {
            return failure("1", "门店不存在");
        }
        if (find("clerks", "employPhone", phone) != null) {
            return map("status", "1", "msg", "该手机号已添加");
        }
        String empId = String.format("E%03d", list("clerks").size() + 1);
        list("clerks").add(map("empId", empId, "merId", s.get("merId"), "storeId", storeId, "employName", r.need("employName"),
                "employPhone", phone, "position", r.p("position")));
        return map("status", "0", "msg", "添加成功", "merId", empId);
    }

    private static Object changeClerk(Req r) {
        Map<String, Object> clerk = find("clerks", "employPhone", r.need("prePhone"));
        if (clerk == null || !clerk.get("merId").equals(r.need("merchantID"))) {
            return failure("1", "店员不存在");
        }
        clerk.put("employName", r.need("name"));
        clerk.put("employPhone", r.need("phone"));
        return map("status", "0", "msg", "修改成功", "merId", clerk.get("empId"));
    }

    private static Object dutyList(Req r) {
        String empId = r.need("employeeId");
        Map<String, Object> clerk = find("clerks", "empId", empId);
        if (clerk == null) {
            return failure("1", "店员不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : list("duties")) {
            if (empId.equals(d.get("empId"))) {
                rows.add(map("id", d.get("id"), "empId", empId, "cashierName", clerk.get("employName"),
                        "startDate", d.get("date") + " " + d.get("startTime"), "endDate", d.get("date") + " " + d.get("endTime"),
                        "transCount", d.get("transCount"), "transAmount", d.get("transAmount")));
            }
        }
        return map("status", "0", "message", "查询成功", "count", String.valueOf(rows.size()),
                "data", page(rows, r.num("start", 0), r.num("limit", 20)));
    }

    /**
     * The last shift of the store: when it started and ended.
     */
    private static Object dutyTime(Req r) {
        String storeId = r.need("storeId");
        if (store(storeId) == null) {
            return failure("1", "门店不存在");
        }
        Map<String, Object> last = null;
        int count = 0;
        for (Map<String, Object> d : list("duties")) {
            if (storeId.equals(d.get("storeId"))) {
                count++;
                if (last == null || d.get("date").toString().compareTo(last.get("date").toString()) > 0) {
                    last = d;
                }
            }
        }
        Map<String, Object> data = last == null ? map("startDate", "", "endDate", "")
                : map("startDate", last.get("date") + " " + last.get("startTime"), "endDate", last.get("date") + " " + last.get("endTime"));
        return map("status", "0", "message", "查询成功", "count", String.valueOf(count), "data", data);
    }

    private static Object finishDuty(Req r) {
        String empId = r.need("employeeId");
        Map<String, Object> clerk = find("clerks", "empId", empId);
        if (clerk == null) {
            return failure("1", "店员不存在");
        }
        String start = r.need("startDate");
        String end = r.need("endDate");
        list("duties").add(map("id", String.valueOf(list("duties").size() + 1), "empId", empId, "storeId", clerk.get("storeId"),
                "date", start.substring(0, 10), "startTime", start.length() > 11 ? start.substring(11) : "00:00:00",
                "endTime", end.length() > 11 ? end.substring(11) : "23:59:59",
                "transCount", r.need("transCount"), "transAmount", r.need("transAmount")));
        return map("status", "0", "message", "交班成功");
    }

    // ============================================================ messages, notices

    private static Object mainMessages(Req r) {
        String merId = r.need("merId");
        String type = r.p("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : list("messages")) {
            if (merId.equals(m.get("merId")) && (type == null || type.equals(m.get("type")))) {
                rows.add(map("msgId", m.get("msgId"), "title", m.get("title"), "content", m.get("content"),
                        "isRead", m.get("isRead"), "createTime", m.get("date")));
            }
        }
        int size = r.num("pageSize", 30);
        return map("status", "0", "msg", "查询成功", "data", page(rows, r.num("page", 0) * size, size));
    }

    private static Object readMessage(Req r) {
        Map<String, Object> m = find("messages", "msgId", r.need("msgId"));
        if (m == null) {
            return failure("1", "消息不存在");
        }
        m.put("isRead", "1");
        return map("status", "0", "message", "已读");
    }

    private static Object notices(Req r) {
        int size = r.num("pageSize", 20);
        int pageNo = Math.max(r.num("page", 1), 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : list("notices")) {
            rows.add(map("id", n.get("id"), "title", n.get("title"), "createTime", n.get("date")));
        }
        List<Map<String, Object>> one = page(rows, (pageNo - 1) * size, size);
        return map("status", "0", "message", "查询成功", "hasNextPage", pageNo * size < rows.size(), "data", one);
    }

    private static Object noticeDetails(Req r) {
        Map<String, Object> n = find("notices", "id", r.need("id"));
        if (n == null) {
            return map("status", "1", "message", "公告不存在", "data", new ArrayList<Object>());
        }
        return map("status", "0", "message", "查询成功", "data",
                List.of(map("id", n.get("id"), "title", n.get("title"), "content", n.get("content"), "createTime", n.get("date"))));
    }

    // ============================================================ merchant

    private static Object changePassword(Req r) {
        Map<String, Object> m = merchant(r.need("merId"));
        if (m == null || !m.get("loginName").equals(r.need("phone"))) {
            return failure("1", "商户不存在");
        }
        if (!m.get("password").equals(r.need("oldPassword"))) {
            return failure("1", "原密码错误");
        }
        m.put("password", r.need("newPassword"));
        return map("status", "0", "message", "修改成功");
    }

    private static Object setRefundPassword(Req r) {
        Map<String, Object> m = merchant(r.need("merId"));
        if (m == null) {
            return failure("1", "商户不存在");
        }
        m.put("refundPassword", r.need("password"));
        return map("status", "0", "message", "设置成功");
    }

    /**
     * "0" when a refund password is set (and matches oldPassword when one is sent), "2" when none.
     */
    private static Object queryRefundPassword(Req r) {
        Map<String, Object> m = merchant(r.need("merId"));
        if (m == null) {
            return failure("1", "商户不存在");
        }
        Object set = m.get("refundPassword");
        String old = r.p("oldPassword");
        if (set == null) {
            return map("status", "2", "message", "未设置退款密码");
        }
        if (old != null && !old.isEmpty() && !old.equals(set)) {
            return failure("1", "退款密码错误");
        }
        return map("status", "0", "message", "已设置退款密码");
    }

    private static Object signInfo(Req r) {
        Map<String, Object> info = find("signInfos", "mid", r.need("mid"));
        if (info == null) {
            return map("success", Boolean.FALSE, "msg", "没有签约信息");
        }
        Map<String, Object> data = new LinkedHashMap<>(info);
        data.remove("mid");
        return map("success", Boolean.TRUE, "msg", "查询成功", "obj", map("data", data));
    }

    private static Object reUpload(Req r) {
        String mid = r.need("mid");
        if (find("merchants", "jhmid", mid) == null) {
            return failure("1", "商户不存在");
        }
        if (r.files.isEmpty()) {
            return failure("1", "请至少上传一张照片");
        }
        upload(r, "mid");
        return map("success", Boolean.TRUE, "msg", "资料已重新提交，请等待审核");
    }

    private static Object companyForm(Req r, String kind) {
        r.need("rname");
        r.need("contactPhone");
        list(kind).add(new LinkedHashMap<String, Object>(r.form));
        return map("status", "0", "msg", "资料已提交");
    }

    /**
     * One of the merchant's five notice pictures (order 1 to 5), kept to be served back.
     */
    private static Object noticeImage(Req r) {
        String merId = r.need("merchanId");
        int order = r.num("order", 0);
        byte[] picture = r.files.get("Notice");
        if (merchant(merId) == null) {
            return failure("0", "商户不存在");
        }
        if (order < 1 || order > 5 || picture == null) {
            return failure("0", "请选择图片");
        }
        Map<String, Object> old = null;
        for (Map<String, Object> n : list("noticePictures")) {
            if (merId.equals(n.get("merId")) && Integer.valueOf(order).equals(n.get("order"))) {
                old = n;
            }
        }
        list("noticePictures").remove(old);
        // a new version gets a new address, so no cached copy of the old picture is shown
        list("noticePictures").add(map("merId", merId, "order", order, "picture", picture,
                "version", System.currentTimeMillis()));
        return map("status", "1", "msg", "上传成功");
    }

    // ============================================================ refunds, card-free pay

    /**
     * A paid order of the merchant becomes refunded; any other is refused.
     */
    private static Object refund(Req r, boolean withSignature) {
        String merId = r.need("merid");
        Map<String, Object> t = find("transactions", "orderNo", r.need("oriOrderId"));
        if (withSignature && !r.files.containsKey("refundImg")) {
            return failure("1", "请先签名");
        }
        if (t == null || !merId.equals(t.get("merId"))) {
            return failure("1", "订单不存在");
        }
        if (!"支付成功".equals(t.get("status"))) {
            return failure("1", "该订单不可退款");
        }
        t.put("status", "退款成功");
        t.put("refundSuccessDate", now());
        return map("status", "0", "msg", "退款成功", "message", "退款成功");
    }

    /**
     * The services a card supports for an amount: points need a credit card and 1000 or more.
     */
    private static Object selectService(Req r) {
        String accno = r.need("accno");
        BigDecimal money = amount(r.need("money"));
        Map<String, Object> bin = bin(accno);
        if (bin == null) {
            return map("obj", map("status", "1", "message", "不支持该银行卡", "pointList", new ArrayList<Object>()));
        }
        boolean credit = "信用卡".equals(bin.get("cardType"));
        boolean bigEnough = money.compareTo(new BigDecimal("1000")) >= 0;
        boolean underQuota = money.compareTo(new BigDecimal("50000")) <= 0;
        List<Map<String, Object>> points = new ArrayList<>();
        points.add(map("isPoint", "1", "type", "1", "title", "积分快捷", "isSupport", credit && bigEnough && underQuota ? "1" : "0",
                "msg", "单笔限额：1000元至50000元，仅支持信用卡"));
        points.add(map("isPoint", "0", "type", "2", "title", "无积分快捷", "isSupport", underQuota ? "1" : "0",
                "msg", "单笔限额：50000元以内"));
        return map("obj", map("status", "0", "message", "查询成功", "pointList", points));
    }

    private static Object makeOrder(Req r) {
        String merId = r.need("merId");
        if (merchant(merId) == null) {
            return failure("1", "商户不存在");
        }
        String amount = money(amount(r.need("payableAmount")));
        String orderNo = "NC" + System.currentTimeMillis();
        list("cardFreeOrders").add(map("orderNo", orderNo, "merId", merId, "qpcid", r.need("qpcid"),
                "payableAmount", amount, "isPoint", r.p("isPoint")));
        String html = "<html><head><meta charset=\"utf-8\"><title>无卡支付</title></head><body>"
                + "<h3>" + r.p("merName") + "</h3><p>订单号：" + orderNo + "</p><p>应付金额：" + amount + "元</p>"
                + "<form method=\"post\" action=\"https://api.merchant-gateway.example/JHAdminConsole/noCardPay/pay.do\">"
                + "<input type=\"hidden\" name=\"orderNo\" value=\"" + orderNo + "\"/>"
                + "<input type=\"submit\" value=\"确认支付\"/></form></body></html>";
        return map("status", "0", "message", "下单成功", "html", html);
    }
}
