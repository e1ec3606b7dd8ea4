/*
 * Encrypts a string with Triple DES in ECB mode with PKCS5 padding. The key is built from the
 * UTF-8 bytes of KEY, and the ciphertext is returned as single-line Base64. Any failure in key
 * setup or encryption propagates to the caller as Exception.
 */
package com.braridex.yirongma.member.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES(ECB, PKCS5 填充)加密，发送验证码时手机号加密后上传，结果为 Base64
 */
public class OCJDesUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // 与服务器约定的 24 字节密钥
    private static final String KEY = "braridex-yirongma-3des-k";

    public static String encryptThreeDESECB(String src) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes; a shorter KEY would throw here.
        DESedeKeySpec spec = new DESedeKeySpec(KEY.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return Base64.encodeToString(cipher.doFinal(src.getBytes(UTF_8)), Base64.NO_WRAP);
    }
}
