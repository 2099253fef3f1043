/*
 * Holds shared signing and encryption key strings as public constants.
 */
package com.velnora.lewaimai.deliveryman.base;

public class MyConstants {
   public static final String SIGN_KEY = "YOUR_SIGN_KEY";
   public static final String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
}
