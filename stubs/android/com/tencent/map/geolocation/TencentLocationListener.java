// Stand-in for the Tencent location SDK's listener (SDK not served by any registry here; the device's
// positioning is replaced by a plain stand-in).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
