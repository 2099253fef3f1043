// Part of the AMap location stand-in: where the "device" is. The position is read from the system
// properties stub.location.lat / stub.location.lng (GCJ-02, default 22.5431,114.0579), and the
// optional stub.location.address / stub.location.city / stub.location.poi, each time a fix is made.
package com.amap.api.location;

final class StubPosition {
    private StubPosition() {
    }

    static double latitude() {
        return parse(System.getProperty("stub.location.lat"), 22.5431);
    }

    static double longitude() {
        return parse(System.getProperty("stub.location.lng"), 114.0579);
    }

    static String address(double lat, double lng) {
        String a = System.getProperty("stub.location.address");
        return a != null ? a : String.format(java.util.Locale.US, "%.6f,%.6f", lat, lng);
    }

    static String city() {
        return System.getProperty("stub.location.city", "");
    }

    static String poiName() {
        return System.getProperty("stub.location.poi", "");
    }

    private static double parse(String s, double fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
