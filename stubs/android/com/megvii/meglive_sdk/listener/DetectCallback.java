// Stand-in for the megvii liveness SDK's DetectCallback (SDK not served by any registry here; a camera
// liveness check, replaced by a plain stand-in).
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data);
}
