/*
 * Sends two multipart form POSTs through one shared OkHttp client: one with signing fields,
 * liveness type, identity fields and an optional reference image, the other with a token and a
 * binary data part. Both go through post, which may swap the URL's host prefix and enqueues the
 * call, then through deliver, which moves to the main thread before calling back. The class is a
 * lazily created singleton, so all callers share the client and the handler.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 旷视 FaceID 的两个表单请求(取 biz_token、上传活体数据核验),回调在主线程;系统属性 xiaoyexb.faceid 可替换其主机。
 */
public class HttpRequestManager {

    private static final String HOST = "https://api.megvii.com";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still create only one instance.
     */
    private static HttpRequestManager instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so callbacks run on the UI thread, whatever thread OkHttp finishes
     * on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public void getBizToken(Context context, String url, String sign, String signVersion, String livenessType,
                            int comparisonType, String idcardName, String idcardNumber, String uuid,
                            byte[] imageRef, HttpRequestCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("liveness_type", livenessType)
                .addFormDataPart("comparison_type", String.valueOf(comparisonType))
                .addFormDataPart("idcard_name", idcardName)
                .addFormDataPart("idcard_number", idcardNumber)
                .addFormDataPart("uuid", uuid);
        // With a null image the part is left out; otherwise it is sent as a file part named
        // image_ref1 with octet-stream type.
        if (imageRef != null) {
            body.addFormDataPart("image_ref1", "image_ref1", RequestBody.create(OCTET_STREAM, imageRef));
        }
        post(url, body.build(), callBack);
    }

    public void verify(Context context, String url, String sign, String signVersion, String bizToken,
                       byte[] megliveData, HttpRequestCallBack callBack) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("biz_token", bizToken)
                .addFormDataPart("meglive_data", "meglive_data", RequestBody.create(OCTET_STREAM, megliveData))
                .build();
        post(url, body, callBack);
    }

    private void post(String url, RequestBody body, final HttpRequestCallBack callBack) {
        // The setting xiaoyexb.faceid (a system property) names another host in place of the FaceID service's.
        String host = System.getProperty("xiaoyexb.faceid");
        // Only URLs that begin with HOST are rewritten, as the property value followed by the rest
        // of the URL; with the property unset, or another URL, the request goes out unchanged.
        if (host != null && url.startsWith(HOST)) {
            url = host + url.substring(HOST.length());
        }
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports code -1 and the exception message as bytes;
                // String.valueOf turns a null message into the text "null".
                deliver(callBack, false, -1, String.valueOf(e.getMessage()).getBytes());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on OkHttp's thread; a non-2xx response still delivers
                // its body, as a failure carrying the HTTP status code.
                byte[] bytes = response.body().bytes();
                deliver(callBack, response.isSuccessful(), response.code(), bytes);
            }
        });
    }

    private void deliver(final HttpRequestCallBack callBack, final boolean success, final int code, final byte[] bytes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // Success bytes are decoded with the platform default charset; failures pass
                    // the raw bytes on unchanged.
                    callBack.onSuccess(new String(bytes));
                } else {
                    callBack.onFailure(code, bytes);
                }
            }
        });
    }
}
