/*
 * Signs a request for one time window: the apiKey, the expiry and current times in seconds, and a
 * fresh random number make up the raw text, so two calls with the same inputs still give different
 * signatures.
 */
package com.bralevo.xiaoyexb.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 人脸核验签名：sign = Base64(HMAC-SHA1(secret, raw) + raw)，raw = "a=apiKey&b=过期时间&c=当前时间&d=随机数"
 */
public class GenerateSign {

    public static String appSign(String apiKey, String secret, long currentSec, long expireSec) {
        String raw = "a=" + apiKey + "&b=" + expireSec + "&c=" + currentSec + "&d=" + Math.abs(new Random().nextInt());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hmac = mac.doFinal(raw.getBytes(StandardCharsets.UTF_8));
            byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
            // HMAC-SHA1 always yields 20 bytes, so in the decoded signature the raw text starts at
            // byte 20.
            byte[] all = new byte[hmac.length + rawBytes.length];
            System.arraycopy(hmac, 0, all, 0, hmac.length);
            System.arraycopy(rawBytes, 0, all, hmac.length, rawBytes.length);
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure to create, key or run the MAC returns an empty string instead of
            // throwing.
            return "";
        }
    }
}
