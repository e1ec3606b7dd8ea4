package standin;

import static standin.StandInServer.find;
import static standin.StandInServer.list;
import static standin.StandInServer.map;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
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
            default:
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
