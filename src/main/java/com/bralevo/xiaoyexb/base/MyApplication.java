/*
 * Keeps the process-wide application object, a weak set of registered pages and the current login.
 * The constructor publishes the static instance, onCreate restores the saved login from the app's
 * private SharedPreferences, and setToken changes the in-memory field and the stored copy together
 * so they stay in step. getToken only reads memory. The static accessors work only after this
 * object has been constructed.
 */
package com.bralevo.xiaoyexb.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bralevo.xiaoyexb.bean.LoginBean;
import com.bralevo.xiaoyexb.utils.GsonUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 应用入口：保存实例、已创建的页面和登录信息（登录信息存在 SharedPreferences，重启后仍在）
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private LoginBean token;

    /**
     * Weak keys let a finished page be garbage-collected even if nothing ever removes it from this
     * set.
     */
    private final Set<Activity> activityList = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public MyApplication() {
        // 页面的构造方法里就会用到实例，所以在这里赋值而不是 onCreate
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads back the JSON that setToken wrote; when nothing was stored, getString hands the
        // parser null.
        token = GsonUtil.GsonToBean(getPrefs().getString(CoreKeys.USER_BEAN, null), LoginBean.class);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * 保存登录信息，传 null 即退出登录
     */
    public static void setToken(LoginBean loginBean) {
        instance.token = loginBean;
        SharedPreferences.Editor editor = instance.getPrefs().edit();
        if (loginBean == null) {
            // Logging out removes both keys, so a later onCreate finds no saved user.
            editor.remove(CoreKeys.USER_BEAN).remove(CoreKeys.USER_TOKEN);
        } else {
            editor.putString(CoreKeys.USER_BEAN, GsonUtil.GsonString(loginBean))
                    .putString(CoreKeys.USER_TOKEN, loginBean.getToken());
        }
        // apply writes in the background, but the field was set first, so getToken sees the change
        // at once.
        editor.apply();
    }

    public static LoginBean getToken() {
        return instance.token;
    }
}
