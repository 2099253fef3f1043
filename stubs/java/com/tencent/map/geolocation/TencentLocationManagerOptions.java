// Stand-in for the Tencent location SDK's TencentLocationManagerOptions: the manager's key setting.
package com.tencent.map.geolocation;

public class TencentLocationManagerOptions {
    private static volatile String key;

    /**
     * Only stored; no request here checks it.
     */
    public static void setKey(String newKey) {
        key = newKey;
    }

    public static String getKey() {
        return key;
    }
}
