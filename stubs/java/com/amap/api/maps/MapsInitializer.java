// Stand-in for the AMap SDK's MapsInitializer: records the privacy consent the SDK requires.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public static boolean isPrivacyShown() {
        return privacyShown && privacyContained;
    }
}
