/*
 * Connects ActivityDetailsAct's @BindView fields and its click handler to the views of its layout,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the root
 * for every lookup. Each required lookup fails with an exception if the id is missing or the view
 * has the wrong type. The three clickable views pass their clicks to onViewClicked through
 * DebouncingOnClickListener, which drops a fast repeated click. Their references are kept so
 * unbind can detach the listeners; unbind may run once only.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class ActivityDetailsAct_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind nulls it, and a second unbind uses that null to detect the repeat
     * call.
     */
    private ActivityDetailsAct target;

    /**
     * Kept only so unbind can remove the listeners from these three views.
     */
    private View imgBackView;
    private View tvChakanView;
    private View tvSubmitView;

    @UiThread
    public ActivityDetailsAct_ViewBinding(ActivityDetailsAct target) {
        // Uses the whole window as the search root, which suits an activity that has already set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDetailsAct_ViewBinding(final ActivityDetailsAct target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the view; a missing view or wrong type
        // throws, and the string names the field in that error.
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        View view;
        // Looked up once and then cast, so the field and the click listener refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debouncing means two quick taps give one onViewClicked call, for example one sign-up
        // request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan' and method 'onViewClicked'");
        target.tvChakan = Utils.castView(view, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
        tvChakanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDakaaddrs = Utils.findRequiredViewAsType(source, R.id.tv_dakaaddrs, "field 'tvDakaaddrs'", TextView.class);
        target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tv_sum_num, "field 'tvSumNum'", TextView.class);
        target.tvRegisteredNum = Utils.findRequiredViewAsType(source, R.id.tv_registered_num, "field 'tvRegisteredNum'", TextView.class);
        target.tvRegisteredFee = Utils.findRequiredViewAsType(source, R.id.tv_registered_fee, "field 'tvRegisteredFee'", TextView.class);
        target.tvHdJiangliType = Utils.findRequiredViewAsType(source, R.id.tv_hd_jiangli_type, "field 'tvHdJiangliType'", TextView.class);
        target.tvDkMode = Utils.findRequiredViewAsType(source, R.id.tv_dk_mode, "field 'tvDkMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlHuodongTime = Utils.findRequiredViewAsType(source, R.id.rl_huodong_time, "field 'rlHuodongTime'", RelativeLayout.class);
        target.rlHuodongDjs = Utils.findRequiredViewAsType(source, R.id.rl_huodong_djs, "field 'rlHuodongDjs'", RelativeLayout.class);
        target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvImgItem = Utils.findRequiredViewAsType(source, R.id.tv_img_item, "field 'tvImgItem'", TextView.class);
        target.tvImgSum = Utils.findRequiredViewAsType(source, R.id.tv_img_sum, "field 'tvImgSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDetailsAct target = this.target;
        // A second unbind throws rather than failing partway through nulling the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the bindings count as released even before the fields are nulled.
        this.target = null;

        target.cbBanner = null;
        target.tvTitle = null;
        target.tipLayout = null;
        target.imgBack = null;
        target.title = null;
        target.btnMore = null;
        target.tvUname = null;
        target.tvTime = null;
        target.tvChakan = null;
        target.tvDakaaddrs = null;
        target.tvSumNum = null;
        target.tvRegisteredNum = null;
        target.tvRegisteredFee = null;
        target.tvHdJiangliType = null;
        target.tvDkMode = null;
        target.tvSubmit = null;
        target.rlHuodongTime = null;
        target.rlHuodongDjs = null;
        target.tvTimeTwo = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvImgItem = null;
        target.tvImgSum = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvChakanView.setOnClickListener(null);
        tvChakanView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
