// Stand-in for the Tencent map SDK's internal string helper.
package com.tencent.mapsdk.internal;

public class StringUtils2 {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
