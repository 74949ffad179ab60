// Stand-in for the megvii liveness SDK's MegLiveManager (SDK not served by any registry here; a device's
// camera liveness check, replaced by a plain stand-in): preparing succeeds, detection reports a finished check
// with a small data payload for the FaceID verify call.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    private static final int OK = 1000;
    private static MegLiveManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String bizToken;

    public static synchronized MegLiveManager getInstance() {
        if (instance == null) {
            instance = new MegLiveManager();
        }
        return instance;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        this.bizToken = bizToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, OK, "");
            }
        });
    }

    public void setVerticalDetectionType(int type) {
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(token, OK, "", "meglive:" + token);
            }
        });
    }
}
