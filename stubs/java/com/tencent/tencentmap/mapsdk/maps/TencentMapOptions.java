// Stand-in for the Tencent map SDK's TencentMapOptions: the key and user id a map view is created with.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    private String mapKey;
    private String customUserId;

    public TencentMapOptions setMapKey(String key) {
        mapKey = key;
        return this;
    }

    public String getMapKey() {
        return mapKey;
    }

    public TencentMapOptions setCustomUserId(String userId) {
        customUserId = userId;
        return this;
    }

    public String getCustomUserId() {
        return customUserId;
    }
}
