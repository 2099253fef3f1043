/*
 * Builds random strings by drawing each character on its own from an alphabet, using SecureRandom.
 * getRandomString draws from 62 letters and digits, getRandomCharAndNum from 36.
 */
package com.velnora.lewaimai.deliveryman.utils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Random strings: request nonces and upload file names.
 */
public class StringRandom {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final Random RANDOM = new SecureRandom();

    private StringRandom() {
    }

    /** length letters and digits. */
    public static String getRandomString(int length) {
        return pick(LETTERS + DIGITS, length);
    }

    /** length characters, each a lower-case letter or a digit. */
    public static String getRandomCharAndNum(int length) {
        // substring(0, 26) keeps only a to z, so this alphabet has 36 characters.
        return pick(LETTERS.substring(0, 26) + DIGITS, length);
    }

    private static String pick(String chars, int length) {
        // A length of 0 gives an empty string. A negative length makes the StringBuilder
        // constructor throw.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(bound) gives an index from 0 to bound - 1, each equally likely.
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
