// Stand-in for the megvii liveness SDK's PreCallback (SDK not served by any registry here; a camera
// liveness check, replaced by a plain stand-in).
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String bizToken, int errorCode, String errorMessage);
}
