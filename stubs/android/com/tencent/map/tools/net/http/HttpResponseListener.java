// Stand-in for the Tencent search SDK's response listener (SDK not served by any registry here; an outside
// service, replaced by a plain stand-in).
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
