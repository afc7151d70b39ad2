/*
 * Computes MD5 digests as 32-character lowercase hex strings; md5 encodes the text as UTF-8 first
 * and then hands the bytes to getMessageDigest.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）
 */
public class MD5 {

    public static String md5(String text) {
        // A null text throws NullPointerException here.
        return getMessageDigest(text.getBytes(Charset.forName("UTF-8")));
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // Masking with 0xff turns a signed byte into 0..255, so %02x always yields two
                // digits: byte -1 becomes 255 and prints "ff", and byte 5 prints "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
