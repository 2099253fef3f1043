/*
 * Two helpers that shorten a phone number for display and pass null through unchanged.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * Phone-number forms shown to the courier when the full number must stay hidden.
 */
public class StringUtils {

    /**
     * Masks the middle four digits, e.g. 13812345678 becomes 138****5678. Masking an already
     * masked number gives the same text. Numbers shorter than 7 characters are returned as they
     * are.
     */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Characters 3 to 6 are replaced whatever they are. For example, the 7-character 1234567
        // becomes 123****, because substring(7) is empty.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The last four digits of the number, or the number itself when it is shorter.
     */
    public static String getEndphone(String phone) {
        // Exactly four characters also come back unchanged, e.g. 5678 stays 5678; 13812345678
        // gives 5678.
        if (phone == null || phone.length() <= 4) {
            return phone;
        }
        return phone.substring(phone.length() - 4);
    }
}
