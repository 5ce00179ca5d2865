package com.evdatix.qtt.utils;

import android.util.Base64;

import com.evdatix.qtt.mvp.model.network.AppConstant;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * QR code texts: Base64 of AES/ECB/PKCS5Padding with the key AppConstant.QR_AES_KEY.
 */
public class AesUtils {

    /** The plain text, or null when the text is not one of ours. */
    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppConstant.QR_AES_KEY.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
