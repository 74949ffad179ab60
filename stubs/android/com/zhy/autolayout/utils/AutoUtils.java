// Replaces AutoLayout's AutoUtils (library not served by any registry here; written from the app's calls): scales a
// view's pixel sizes from the design width (application meta-data "design_width") to the screen; none given, none
// scaled.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    /**
     * AutoLayout's autoSize scales only width and height, height against a design height, once per
     * view; this also scales margins, padding and text, uses the width ratio throughout and
     * rescales on every call.
     */
    public static void autoSize(View view) {
        Context context = view.getContext();
        int design = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                design = info.metaData.getInt("design_width");
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (design <= 0) {
            return;
        }
        float scale = (float) context.getResources().getDisplayMetrics().widthPixels / design;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * scale), Math.round(m.topMargin * scale),
                        Math.round(m.rightMargin * scale), Math.round(m.bottomMargin * scale));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
    }
}
