// Stand-in for the Tencent location SDK's TencentLocation (SDK not served by any registry here; the
// device's positioning is replaced by a plain stand-in): a fix known only by its coordinates.
package com.tencent.map.geolocation;

public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;

    TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return 0f;
    }

    public float getBearing() {
        return 0f;
    }

    public String getProvider() {
        return "gps";
    }

    // No address lookup behind the fix: address and city are unknown.
    public String getAddress() {
        return "";
    }

    public String getCity() {
        return "";
    }
}
