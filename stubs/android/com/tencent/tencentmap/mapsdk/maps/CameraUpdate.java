// Stand-in for the Tencent map SDK's CameraUpdate (SDK not served by any registry here; a renderer,
// replaced by a plain stand-in): the camera position a move leads to.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdate {
    private final CameraPosition position;
    private final LatLng center;

    CameraUpdate(CameraPosition position, LatLng center) {
        this.position = position;
        this.center = center;
    }

    // A bounds update centres on its point; nothing is rendered to fit, so the zoom stays.
    CameraPosition apply(CameraPosition current) {
        if (position != null) return position;
        return new CameraPosition(center, current != null ? current.zoom : 0f, 0f, 0f);
    }
}
