/*
 * MD5 hashing helper that returns the digest of a string as uppercase hex.
 */
package com.android.neusoft.rmfy.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5工具类
 */
public class Md5Util {
    private static final MessageDigest md5Digest;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets a new MessageDigest on each call and returns "" only if MD5 is unavailable; a null
     * inStr throws NullPointerException.
     */
    public static String md5(String inStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        // Encodes with the platform default charset.
        byte[] byteArray = inStr.getBytes();
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255 before hex conversion.
            int val = md5Bytes[i] & 0xff;
            // Pads single-digit values so each byte gives exactly two hex characters, so 10
            // becomes "0a" and not "a"; the 16-byte digest yields 32 characters.
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        // Uppercases the result, so "0a" becomes "0A".
        return hexValue.toString().toUpperCase();
    }
}
