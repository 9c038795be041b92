package com.tencent.qcloud.tim.uikit.network;

import android.util.Base64;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码加密：AES/ECB/PKCS5Padding，密钥为 RN 传入的 appsecret 的 MD5，结果 Base64
 */
public class AESUtils {

    public static String enc(String content) {
        try {
            String secret = ChatFactory.netInfo == null ? "" : ChatFactory.netInfo.appsecret;
            byte[] key = MessageDigest.getInstance("MD5").digest((secret == null ? "" : secret).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] result = cipher.doFinal((content == null ? "" : content).getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
