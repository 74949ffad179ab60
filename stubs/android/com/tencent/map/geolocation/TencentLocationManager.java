// Stand-in for the Tencent location SDK's manager (SDK not served by any registry here; a device, replaced
// by a plain stand-in): reports the fix set in the system property xiaoyexb.location ("lat,lng").
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static final String FIX_PROPERTY = "xiaoyexb.location";
    private static final int ERROR_NO_FIX = 404;
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    // Reports at once on the looper's thread, then again every interval until removeUpdates.
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final long interval = request.interval;
        final Handler handler = new Handler(looper);
        handlers.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(listener);
                handler.postDelayed(this, interval);
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = handlers.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void report(TencentLocationListener listener) {
        String fix = System.getProperty(FIX_PROPERTY);
        if (fix == null || fix.trim().length() == 0) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "no fix: " + FIX_PROPERTY + " is not set");
            return;
        }
        String[] parts = fix.split(",");
        TencentLocation location = new TencentLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        listener.onLocationChanged(location, TencentLocation.ERROR_OK, "");
    }
}
