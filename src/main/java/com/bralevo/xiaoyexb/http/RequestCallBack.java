/*
 * Subscriber that turns each server reply into a call of success or fail. A reply whose code
 * equals ServerInterface.SUCCESS goes to success with its data and message, and any other code
 * goes to fail. A transport error goes to fail with a fixed code and message. Subclasses supply
 * the two callbacks, and onCompleted does nothing.
 */
package com.bralevo.xiaoyexb.http;

import com.bralevo.xiaoyexb.api.ServerInterface;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.BaseBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调：按服务器返回码分发到 success / fail
 */
public abstract class RequestCallBack<T> extends Subscriber<Object> {

    public abstract void success(T data, String msg);

    public abstract void fail(int code, String msg);

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        // Unchecked cast: any emitted item that is not a BaseBean throws ClassCastException here.
        BaseBean<T> result = (BaseBean<T>) o;
        if (result.getCode() == ServerInterface.SUCCESS) {
            success(result.getData(), result.getMsg());
        } else {
            // 已登录时登录失效才通知回到登录页；未登录时只按失败处理
            if (result.getCode() == ServerInterface.LOGIN_INVALID && MyApplication.getToken() != null) {
                EventBus.getDefault().post(new MessageEvent(Http.IS_NO_LOGIN));
            }
            fail(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // HttpException means the server answered with an error status. Any other throwable, such
        // as an IOException when there is no network, is reported as a network failure.
        if (e instanceof HttpException) {
            fail(ServerInterface.INTERFACE_REQUEST_ERROR, "服务器异常，请稍后重试");
        } else {
            fail(ServerInterface.ERROR_CODE, "网络异常，请稍后重试");
        }
    }

    @Override
    public void onCompleted() {
    }
}
