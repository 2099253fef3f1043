/*
 * Hashes UTF-8 text with MD5 and spells the 16-byte digest as 32 hex characters, in lower case or,
 * through BIGMD5, in upper case.
 */
package com.velnora.lewaimai.deliveryman.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex text: MD5 in lower case, BIGMD5 in upper case (the sign's form).
 */
public class MD5 {
    private MD5() {
    }

    public static String MD5(String text) {
        try {
            // Fixing UTF-8 makes the same text give the same digest whatever the platform's
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps a negative byte to 0..255, and %02x pads it to two digits: 10
                // becomes "0a" and -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not reached in normal
            // use.
            throw new IllegalStateException(e);
        }
    }

    public static String BIGMD5(String text) {
        return MD5(text).toUpperCase();
    }
}
