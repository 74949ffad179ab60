// Stand-in for the Tencent map SDK's LocationSource (SDK not served by any registry here): the interface
// through which the map's location layer is fed fixes.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
