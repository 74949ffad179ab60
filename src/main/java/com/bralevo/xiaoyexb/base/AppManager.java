/*
 * Keeps one process-wide stack of open activities, created eagerly, so any screen can close
 * others. Callers add activities themselves, and removal goes through finishActivity, which both
 * finish-all loops call on a copy of the stack.
 */
package com.bralevo.xiaoyexb.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    /**
     * Entries hold Activity references until finishActivity removes them.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并关闭（页面 onDestroy 时也会调用，已在关闭的不再 finish）
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // 遍历副本：finish 后页面 onDestroy 会再调 finishActivity 修改栈
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    /**
     * 关闭除 cls 之外的所有页面
     */
    public void finishAllActivityExceptClsActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The match is by exact class, so with cls set to MainActivity every MainActivity
            // instance stays open while subclasses of it are finished.
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
