// Replaces ConvenientBanner's Holder (library not served by any registry here; written from the app's calls):
// one page of the banner; createView runs before UpdateUI.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
