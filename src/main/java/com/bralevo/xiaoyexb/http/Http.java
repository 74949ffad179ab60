/*
 * Builds one shared OkHttpClient whose interceptor adds the logged-in user's token as a "token"
 * header to each outgoing request. It then turns Retrofit service interfaces into callable APIs
 * over that client, with Gson parsing replies and RxJava wrapping calls as observables. Callers
 * reach it only through the static http instance, since the constructor is private.
 */
package com.bralevo.xiaoyexb.http;

import com.bralevo.xiaoyexb.api.ServerInterface;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.LoginBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + RxJava + Gson，每个请求都带上登录 token
 */
public class Http {

    /**
     * Creating this instance builds the client once, so every API returned by createApi shares the
     * same interceptor.
     */
    public static final Http http = new Http();

    /**
     * EventBus 事件码：登录失效，MainActivity 收到后回到登录页
     */
    public static final int IS_NO_LOGIN = 3;

    private final OkHttpClient client;

    private Http() {
        client = new OkHttpClient.Builder()
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read on each request, not when the client is built, so a
                        // login or logout applies to the next call. With no login, or a null token
                        // string, the request goes out unchanged.
                        LoginBean token = MyApplication.getToken();
                        if (token != null && token.getToken() != null) {
                            request = request.newBuilder().header("token", token.getToken()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * A new Retrofit is built on each call, but all of them use the one shared client, so the
     * token header applies to every API created here.
     */
    public <T> T createApi(Class<T> cls) {
        // 设置了系统属性 xiaoyexb.baseUrl 时（如测试用的本地服务）请求发往该地址
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("xiaoyexb.baseUrl", ServerInterface.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(cls);
    }
}
