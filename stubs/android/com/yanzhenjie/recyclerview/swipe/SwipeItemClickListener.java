// Replaces yanzhenjie SwipeItemClickListener (old artifact, not served by any registry here):
// the served AndroidX OnItemClickListener under the name the app implements.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

import com.yanzhenjie.recyclerview.OnItemClickListener;

public interface SwipeItemClickListener extends OnItemClickListener {
    void onItemClick(View itemView, int position);
}
