// Stand-in for the Tencent map SDK's BitmapDescriptor (SDK not served by any registry here; a renderer,
// replaced by a plain stand-in).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
