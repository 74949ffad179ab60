/*
 * Adds two plain views to the activity's decor view, both hidden at first. One is as tall as the
 * status bar and sits at the top; the other is as tall as the navigation bar and sits at the
 * bottom. Callers switch each one on and give it a background resource, so its colour shows where
 * that system bar is drawn. Each construction adds two more views, so build it only once per
 * activity.
 */
package com.bralevo.xiaoyexb.utils.titleBar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 半透明系统栏下方的着色条（状态栏在顶部，导航栏在底部）
 */
public class SystemBarTintManager {

    private final View statusBarView;
    private final View navBarView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = addBar(activity, decor, "status_bar_height", Gravity.TOP);
        navBarView = addBar(activity, decor, "navigation_bar_height", Gravity.BOTTOM);
    }

    private static View addBar(Activity activity, ViewGroup decor, String heightName, int gravity) {
        Resources res = activity.getResources();
        // Looks up the framework's own dimension by name; an id of 0 means it is absent, which
        // gives a zero-height view.
        int id = res.getIdentifier(heightName, "dimen", "android");
        View view = new View(activity);
        // The decor view is a FrameLayout, so the gravity pins the view to its top or bottom edge.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                id > 0 ? res.getDimensionPixelSize(id) : 0, gravity));
        view.setVisibility(View.GONE);
        // Added after the content, so it draws above it.
        decor.addView(view);
        return view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Tints only the status bar view; the navigation bar view has its own setter.
     */
    public void setTintResource(int res) {
        statusBarView.setBackgroundResource(res);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintResource(int res) {
        navBarView.setBackgroundResource(res);
    }
}
