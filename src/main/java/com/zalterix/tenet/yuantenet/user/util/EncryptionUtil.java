/*
 * Encrypts and decrypts text for card QR codes and share links with AES, and signs messages with
 * HMAC-SHA256. The AES key comes from Constants.SECRET. setEncryption and setDecrypt undo each
 * other only because both use the same AES constant, getKey and BASE64_FLAGS. If any of these
 * changes, values produced earlier can no longer be decrypted. All three public methods catch
 * every exception and return an empty string instead of throwing.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.util.Base64;

import com.zalterix.tenet.yuantenet.user.base.Constants;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具：名片二维码/分享链接的加解密，以及接口签名
 */
public class EncryptionUtil {

    private static final String AES = "AES/ECB/PKCS5Padding";

    /**
     * URL_SAFE uses '-' and '_' in place of '+' and '/', NO_WRAP drops line breaks and NO_PADDING
     * drops the trailing '=', so the result can sit in a URL without escaping.
     */
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static SecretKeySpec getKey() {
        // 固定密钥：取 Constants.SECRET 的前16个字节（不足补0）
        return new SecretKeySpec(Arrays.copyOf(Constants.SECRET.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }

    /**
     * 加密，结果可直接放在链接和二维码里
     */
    public static String setEncryption(String content) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            // PKCS5 padding rounds the ciphertext up to whole 16-byte blocks: 5 input bytes become
            // 16, and 16 input bytes become 32.
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, BASE64_FLAGS);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null content, gives an empty string rather than an
            // exception.
            return "";
        }
    }

    /**
     * 解密 setEncryption 的结果
     */
    public static String setDecrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, getKey());
            // The input is trimmed first so whitespace around a scanned or pasted value does not
            // break Base64 decoding.
            byte[] bytes = cipher.doFinal(Base64.decode(content.trim(), BASE64_FLAGS));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed Base64, a wrong key and bad padding all end here, so an empty result
            // cannot be told apart from an encrypted empty string.
            return "";
        }
    }

    /**
     * HmacSHA256 签名，返回小写十六进制
     */
    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hs = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "ff". A value
                // such as 0x0a gives "a" and is padded to "0a" below, so each byte adds two
                // characters and the 32-byte digest gives 64.
                String stmp = Integer.toHexString(b & 0xFF);
                if (stmp.length() == 1) {
                    hs.append('0');
                }
                hs.append(stmp);
            }
            hash = hs.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays empty if the Mac could not be created or an argument was null.
        return hash;
    }
}
