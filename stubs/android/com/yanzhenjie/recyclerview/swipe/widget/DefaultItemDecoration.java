// Replaces yanzhenjie swipe.widget.DefaultItemDecoration (old artifact, not served by any registry here):
// the served AndroidX divider decoration under the package the app imports.
package com.yanzhenjie.recyclerview.swipe.widget;

public class DefaultItemDecoration extends com.yanzhenjie.recyclerview.widget.DefaultItemDecoration {

    public DefaultItemDecoration(int color, int width, int height) {
        super(color, width, height);
    }
}
