/*
 * Answers the member-side paths of the back end. answer switches on the request path and returns a
 * reply map, or null for a path it does not serve. okStatus gives the status a success carries:
 * "1" for eight paths and "0" for all others. State sits in StandInServer's named lists
 * (merchants, smsCodes, members, pushMessages and more), which are changed in place, so each reply
 * reflects earlier requests. Codes from sendCode are only stored, the last one per phone. The
 * phone number arrives 3DES-encrypted as loginName and phone() decrypts it.
 */
package standin;

import static standin.StandInServer.find;
import static standin.StandInServer.list;
import static standin.StandInServer.map;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Part of the stand-in back end (see StandInServer): version check, sign-in, permissions, push
 * registration and the member screens' paths.
 */
final class MemberApi {

    private static final String CONSOLE = "/JHAdminConsole";

    /**
     * The status a path answers on success; its failures answer another.
     */
    static String okStatus(String path) {
        switch (path) {
            case CONSOLE + "/merchant/yrm/merlogin.do":
            case CONSOLE + "/merEmployee/queryEmployeeMenu.do":
            case CONSOLE + "/merchant/getRegisterCodeToDES.do":
            case CONSOLE + "/merchant/register.do":
            case CONSOLE + "/merchant/getYrmCodeToDES.do":
            case CONSOLE + "/merchant/membermanage/membeBirthDay.do":
            case CONSOLE + "/pushMessage/sendShortMessage.do":
            case CONSOLE + "/MerchantNotice/queryNotice.do":
                return "1";
            default:
                return "0";
        }
    }

    static Object answer(Req r) {
        switch (r.path) {
            case CONSOLE + "/merchant/queryVersion.do":
                return queryVersion(r);
            case CONSOLE + "/merchant/yrm/merlogin.do":
                return login(r);
            case CONSOLE + "/merEmployee/queryEmployeeMenu.do":
                return employeeMenu(r);
            case CONSOLE + "/umeng/keepDeviceToken.do":
                return keepDeviceToken(r);
            case CONSOLE + "/merchant/getAgent.do":
                return getAgent(r);
            case CONSOLE + "/merchant/getRegisterCodeToDES.do":
                return registerCode(r);
            case CONSOLE + "/merchant/register.do":
                return register(r);
            case CONSOLE + "/merchant/getYrmCodeToDES.do":
                return findPasswordCode(r);
            case CONSOLE + "/merchant/yrm/resetPassword.do":
                return resetPassword(r);
            case CONSOLE + "/merchant/membermanage/membeBirthDay.do":
                return selectMembers(r);
            case CONSOLE + "/pushMessage/sendJgMessage.do":
                return sendMessage(r, "0");
            case CONSOLE + "/pushMessage/sendShortMessage.do":
                return sendMessage(r, "1");
            case CONSOLE + "/pushMessage/queryPushMessage.do":
                return messageHistory(r);
            case CONSOLE + "/pushMessage/queryPushMessageDetails.do":
                return messageDetail(r);
            case CONSOLE + "/merchant/membermanage/queryLimafuMember.do":
                return memberPage(r, "consumesum");
            case CONSOLE + "/merchant/membermanage/queryLimafuBalance.do":
                return memberPage(r, "balance");
            case CONSOLE + "/getMsgCode/getMsgCodeToDES.do":
                return sendCode(phone(r), "0", "验证码已发送");
            case CONSOLE + "/merchant/membermanage/updateMemInfoDetail.do":
                return updateMember(r);
            case CONSOLE + "/MerchantNotice/queryNotice.do":
                return notices(r);
            case CONSOLE + "/MerMemStatement/queryMemBirthday.do":
                return birthdays(r);
            default:
                if (r.path.startsWith(CONSOLE + "/MerchantNotice/picture/")) {
                    return picture(r.path);
                }
                return null;
        }
    }

    /**
     * The newest version for the app type asked.
     */
    private static Object queryVersion(Req r) {
        r.need("version_no");
        Map<String, Object> v = find("versions", "appType", r.need("appType"));
        if (v == null) {
            return StandInServer.failure("1", "没有该应用的版本信息");
        }
        Map<String, Object> reply = map("status", "0", "message", "查询成功");
        reply.putAll(v);
        return reply;
    }

    private static Object login(Req r) {
        String loginName = r.need("loginName");
        String password = r.p("passWord") != null ? r.p("passWord") : r.need("userPassword");
        Map<String, Object> m = find("merchants", "loginName", loginName);
        if (m == null) {
            return map("status", "3", "message", "用户名不存在");
        }
        if (!password.equals(m.get("password"))) {
            return map("status", "2", "message", "用户名或密码错误");
        }
        Map<String, Object> reply = map("status", "1", "message", "登录成功");
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (!"password".equals(e.getKey()) && !"menu".equals(e.getKey())) {
                reply.put(e.getKey(), e.getValue());
            }
        }
        return reply;
    }

    /**
     * A merchant with no menu of its own is a main account: status "3", every permission.
     */
    private static Object employeeMenu(Req r) {
        Map<String, Object> m = find("merchants", "loginName", r.need("loginName"));
        if (m == null) {
            return map("status", "2", "message", "没有该用户");
        }
        if (m.get("menu") == null) {
            return map("status", "3", "message", "主账户");
        }
        return map("status", "1", "message", "查询成功", "data", m.get("menu"));
    }

    private static Object keepDeviceToken(Req r) {
        String userId = r.need("userId");
        String token = r.need("deviceToken");
        Map<String, Object> old = find("deviceTokens", "userId", userId);
        if (old != null) {
            list("deviceTokens").remove(old);
        }
        list("deviceTokens").add(map("userId", userId, "deviceToken", token, "appType", r.p("appType"),
                "osType", r.p("osType")));
        return map("status", "0", "message", "保存成功");
    }

    /**
     * The agents whose number is the one typed.
     */
    private static Object getAgent(Req r) {
        String agentId = r.need("agentId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : list("agents")) {
            if (agentId.equals(a.get("agentId"))) {
                found.add(new LinkedHashMap<>(a));
            }
        }
        return map("status", "0", "message", "查询成功", "data", found);
    }

    // ------------------------------------------------------------ register, find and reset a password

    private static boolean goodPassword(String password) {
        return password.matches("[0-9a-zA-Z]{6,18}");
    }

    /**
     * A code for a phone that is not registered yet; "2" when it is.
     */
    private static Object registerCode(Req r) {
        String phone = phone(r);
        if (find("merchants", "loginName", phone) != null) {
            return map("status", "2", "message", "该手机号已注册");
        }
        return sendCode(phone, "1", "验证码已发送");
    }

    private static Object register(Req r) {
        String phone = r.need("loginName");
        String password = r.need("userPassword");
        String agentId = r.need("agentId");
        Map<String, Object> sent = find("smsCodes", "phone", phone);
        if (sent == null || !sent.get("code").equals(r.need("validateCode"))) {
            return map("status", "0", "message", "验证码错误");
        }
        if (find("merchants", "loginName", phone) != null) {
            return map("status", "2", "message", "该手机号已注册");
        }
        Map<String, Object> agent = find("agents", "agentId", agentId);
        if (agent == null) {
            return map("status", "0", "message", "邀请码不存在");
        }
        if (!goodPassword(password)) {
            return map("status", "0", "message", "密码为6到18位英文或数字");
        }
        int n = list("merchants").size() + 1;
        Map<String, Object> m = map("loginName", phone, "password", password, "UUID", String.format("U%04d", n),
                "merchantID", String.format("M1%04d", n), "merchantName", "商户" + phone.substring(phone.length() - 4),
                "jhmid", String.format("8641%011d", n), "parentID", "", "permmisionValue", "1", "agentId", agentId,
                "verifyStatus", "0", "verifyResult", "待审核", "isLiMaFuMerchant", "1", "isJhMidBindTid", "0",
                "isHeadOffice", "1", "isPartnerMer", "0", "topAgentId", agentId, "topAgentName", agent.get("agentName"),
                "isHuiShangHu", "1", "menu", null);
        list("merchants").add(m);
        list("smsCodes").remove(sent);
        return map("status", "1", "message", "注册成功", "merchantID", m.get("merchantID"), "merchantName",
                m.get("merchantName"), "parentID", "", "verifyStatus", "0", "verifyResult", "待审核");
    }

    /**
     * A code for a registered phone, with the account's UUID the reset then names.
     */
    private static Object findPasswordCode(Req r) {
        String phone = phone(r);
        Map<String, Object> m = find("merchants", "loginName", phone);
        if (m == null) {
            return map("status", "0", "message", "该手机号未注册");
        }
        Map<String, Object> reply = sendCode(phone, "1", "验证码已发送");
        reply.put("UUID", m.get("UUID"));
        return reply;
    }

    private static Object resetPassword(Req r) {
        Map<String, Object> m = find("merchants", "UUID", r.need("UUID"));
        String password = r.need("newPassword");
        if (m == null) {
            return StandInServer.failure("1", "用户不存在");
        }
        if (!goodPassword(password)) {
            return StandInServer.failure("1", "密码为6到18位英文或数字");
        }
        m.put("password", password);
        return map("status", "0", "message", "密码重置成功");
    }

    // ------------------------------------------------------------ members

    /**
     * Days from today to the member's next birthday.
     */
    static long daysToBirthday(Map<String, Object> member) {
        LocalDate birthday = LocalDate.parse(member.get("birthday").toString());
        LocalDate today = LocalDate.now();
        LocalDate next = birthday.withYear(today.getYear());
        if (next.isBefore(today)) {
            next = next.plusYears(1);
        }
        return ChronoUnit.DAYS.between(today, next);
    }

    /**
     * The birthday groups: "1" today, "2" tomorrow, "3" within 7 days, "4" within 30 days;
     * "0" or none, every member.
     */
    private static boolean inGroup(Map<String, Object> member, String group) {
        long days = daysToBirthday(member);
        switch (group == null ? "" : group) {
            case "1":
                return days == 0;
            case "2":
                return days == 1;
            case "3":
                return days < 7;
            case "4":
                return days < 30;
            default:
                return true;
        }
    }

    private static List<Map<String, Object>> members(String merId, String group, String search, boolean withPhone) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : list("members")) {
            String phone = String.valueOf(m.get("cellPhone"));
            if (merId.equals(m.get("merchantID")) && inGroup(m, group) && (!withPhone || !phone.isEmpty())
                    && (search == null || search.isEmpty() || m.get("userName").toString().contains(search) || phone.contains(search))) {
                found.add(m);
            }
        }
        return found;
    }

    private static Object selectMembers(Req r) {
        List<Map<String, Object>> found = members(r.need("merchantID"), r.p("birthday"), r.p("search"), "1".equals(r.p("type")));
        int rows = r.num("rowsPerPage", 20);
        int page = r.num("page", 0);
        if (found.isEmpty()) {
            return map("status", "3", "message", "暂无会员", "count", 0, "hasNextPage", false);
        }
        List<Map<String, Object>> one = new ArrayList<>();
        for (Map<String, Object> m : PaymentApi.page(found, page * rows, rows)) {
            one.add(map("memID", m.get("memID"), "userName", m.get("userName"), "cellPhone", m.get("cellPhone")));
        }
        return map("status", "1", "message", "查询成功", "count", found.size(),
                "hasNextPage", (page + 1) * rows < found.size(), "memberList", one);
    }

    @SuppressWarnings("unchecked")
    private static List<String> memberIds(Object array) {
        List<String> ids = new ArrayList<>();
        if (array instanceof List) {
            for (Object o : (List<Object>) array) {
                ids.add(String.valueOf(((Map<String, Object>) o).get("memberID")));
            }
        }
        return ids;
    }

    /**
     * The members picked one by one, or else the birthday group and search minus those left out.
     */
    private static Object sendMessage(Req r, String type) {
        String merId = r.need("merchantID");
        String message = r.need("message");
        if ("0".equals(type)) {
            r.need("title");
        }
        List<String> picked = memberIds(r.raw("memberList"));
        List<String> leftOut = memberIds(r.raw("subList"));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> m : members(merId, r.p("birthday"), r.p("search"), "1".equals(type))) {
            String id = m.get("memID").toString();
            boolean chosen = !picked.isEmpty() ? picked.contains(id)
                    : !(r.p("birthday") == null || r.p("birthday").isEmpty()) && !leftOut.contains(id);
            if (chosen) {
                names.add(m.get("userName").toString());
            }
        }
        if (names.isEmpty()) {
            return map("status", "2", "message", "请选择收件人");
        }
        list("pushMessages").add(0, map("mobileId", "PM" + (list("pushMessages").size() + 1), "merId", merId, "type", type,
                "title", "0".equals(type) ? r.p("title") : "短信", "message", message,
                "pushTime", String.valueOf(System.currentTimeMillis()), "recipients", String.join("，", names)));
        return "0".equals(type) ? map("status", "0", "message", "发送成功") : map("status", "1", "message", "已提交审核");
    }

    private static String pushTime(Map<String, Object> m) {
        if (m.get("pushTime") != null) {
            return m.get("pushTime").toString();
        }
        return String.valueOf(LocalDate.parse(m.get("date").toString()).atTime(10, 0)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static Object messageHistory(Req r) {
        String merId = r.need("merId");
        String type = r.need("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : list("pushMessages")) {
            if (merId.equals(m.get("merId")) && type.equals(m.get("type"))) {
                rows.add(map("merId", merId, "mobileId", m.get("mobileId"), "title", m.get("title"),
                        "message", m.get("message"), "pushTime", pushTime(m)));
            }
        }
        int size = r.num("rowsPerPage", 20);
        int page = r.num("page", 0);
        return map("status", "0", "message", "查询成功", "hasNextPage", (page + 1) * size < rows.size(),
                "data", PaymentApi.page(rows, page * size, size));
    }

    private static Object messageDetail(Req r) {
        Map<String, Object> m = find("pushMessages", "mobileId", r.need("mobileId"));
        if (m == null || !m.get("merId").equals(r.need("merId"))) {
            return map("status", "1", "msg", "消息不存在");
        }
        return map("status", "0", "msg", "查询成功", "data", map("title", m.get("title"), "pushTime", pushTime(m),
                "message", m.get("message"), "allSelectedMem", m.get("recipients")));
    }

    private static Object memberPage(Req r, String amountField) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : members(r.need("merchantID"), null, r.p("search"), false)) {
            rows.add(map("memCode", m.get("memCode"), "memGrade", m.get("memGrade"), "memPhone", m.get("cellPhone"),
                    "consumesum", m.get(amountField)));
        }
        int size = r.num("rowsPerPage", 20);
        int page = r.num("page", 0);
        return map("status", "0", "message", "查询成功", "hasNextPage", (page + 1) * size < rows.size(),
                "data", PaymentApi.page(rows, page * size, size));
    }

    private static Object updateMember(Req r) {
        Map<String, Object> m = find("members", "memCode", r.need("memCode"));
        if (m == null) {
            return StandInServer.failure("1", "会员不存在");
        }
        String phone = r.p("phoneNum");
        if (phone != null && !phone.isEmpty()) {
            Map<String, Object> sent = find("smsCodes", "phone", phone);
            if (sent == null || !sent.get("code").equals(r.p("validateCode"))) {
                return StandInServer.failure("1", "验证码错误");
            }
            m.put("cellPhone", phone);
        }
        String name = r.p("userName");
        if (name != null && !name.isEmpty()) {
            m.put("userName", name);
        }
        return map("status", "0", "message", "保存成功");
    }

    /**
     * Members whose birthday (month and day, "MM-dd") falls from startTime to endTime; with no
     * dates, every member. A page at a time, from page 0.
     */
    private static Object birthdays(Req r) {
        String merId = r.need("merchantId");
        String start = r.p("startTime") == null ? "" : r.p("startTime");
        String end = r.p("endTime") == null ? "" : r.p("endTime");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : list("members")) {
            String monthDay = m.get("birthday").toString().substring(5);
            if (merId.equals(m.get("merchantID")) && (start.isEmpty() || monthDay.compareTo(start) >= 0)
                    && (end.isEmpty() || monthDay.compareTo(end) <= 0)) {
                found.add(m);
            }
        }
        found.sort(new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return a.get("birthday").toString().substring(5).compareTo(b.get("birthday").toString().substring(5));
            }
        });
        int page = r.num("page", 0);
        int rows = r.num("rowsPerPage", 20);
        if (found.isEmpty()) {
            return map("status", "1", "message", "暂无会员生日", "page", page, "hasData", false);
        }
        List<Map<String, Object>> one = new ArrayList<>();
        for (Map<String, Object> m : PaymentApi.page(found, page * rows, rows)) {
            one.add(map("birthday", m.get("birthday").toString().substring(5), "realName", m.get("userName"),
                    "userAlias", "", "cellNumber", m.get("cellPhone")));
        }
        return map("status", "0", "message", "查询成功", "page", page, "hasData", (page + 1) * rows < found.size(),
                "body", map("birthdayResult", one));
    }

    // ------------------------------------------------------------ notice pictures

    private static final String PICTURES = "https://merchant-api.example" + CONSOLE + "/MerchantNotice/";

    /**
     * The merchant's five notice slots: the picture it was last given, or the default one.
     */
    private static Object notices(Req r) {
        String merId = r.need("merchanId");
        List<Map<String, Object>> slots = new ArrayList<>();
        for (int order = 1; order <= 5; order++) {
            String url = PICTURES + "default.notice.png";
            for (Map<String, Object> n : list("noticePictures")) {
                if (merId.equals(n.get("merId")) && Integer.valueOf(order).equals(n.get("order"))) {
                    url = PICTURES + "picture/" + merId + "/" + order + "-" + n.get("version") + ".png";
                }
            }
            slots.add(map("imgUrl", url, "urlOrder", String.valueOf(order)));
        }
        return map("status", "1", "message", "查询成功", "imgList", slots);
    }

    private static Object picture(String path) {
        String[] parts = path.substring(path.indexOf("/picture/") + 9).replace(".png", "").split("[/-]");
        for (Map<String, Object> n : list("noticePictures")) {
            if (parts.length == 3 && parts[0].equals(n.get("merId")) && parts[1].equals(String.valueOf(n.get("order")))) {
                return new StandInServer.Raw("image/png", (byte[]) n.get("picture"));
            }
        }
        return null;
    }

    // ------------------------------------------------------------ codes sent by SMS or voice

    // the 3DES key the app encrypts the phone number with (member.utils.OCJDesUtil)
    private static final String KEY = "braridex-yirongma-3des-k";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The phone number the app sent encrypted as loginName.
     */
    static String phone(Req r) {
        String sent = r.need("loginName");
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Req.Missing("loginName, 3DES encrypted");
        }
    }

    /**
     * Issues a new six-digit code for the phone; the last one issued is the one accepted.
     */
    static Map<String, Object> sendCode(String phone, String okStatus, String message) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Map<String, Object> old = find("smsCodes", "phone", phone);
        if (old != null) {
            list("smsCodes").remove(old);
        }
        list("smsCodes").add(map("phone", phone, "code", code));
        return map("status", okStatus, "message", message);
    }

    static Object checkCode(Req r) {
        Map<String, Object> sent = find("smsCodes", "phone", r.need("loginName"));
        if (sent == null || !sent.get("code").equals(r.need("validateCode"))) {
            return map("status", "0", "message", "验证码错误");
        }
        return map("status", "1", "message", "验证通过");
    }
}
