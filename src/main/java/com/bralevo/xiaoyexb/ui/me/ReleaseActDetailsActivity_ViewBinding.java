/*
 * Binds the views of a ReleaseActDetailsActivity to its fields and click handler, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view under a source
 * view, casts it to the field's declared type and stores it on the target. Three of the views also
 * get a debouncing click listener that forwards to target.onViewClicked. Those three views are
 * kept in private fields so unbind can detach their listeners. unbind may run only once after
 * construction: it nulls the target's view fields and the listeners, then rejects any second call.
 */
package com.bralevo.xiaoyexb.ui.me;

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

public class ReleaseActDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means unbind has already run.
   */
  private ReleaseActDetailsActivity target;

  /**
   * Holds the img_back view so unbind can remove its listener; view7f080353 does the same for
   * tv_lingqu_xq and view7f080307 for tv_chakan.
   */
  private View view7f08011a;

  private View view7f080353;

  private View view7f080307;

  @UiThread
  public ReleaseActDetailsActivity_ViewBinding(ReleaseActDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActDetailsActivity_ViewBinding(final ReleaseActDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type, so the layout must contain every one of these ids with matching
    // view classes.
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The view is fetched once as a plain View and then cast, because the same instance serves
    // both as the field value and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f08011a = view;
    // DebouncingOnClickListener drops clicks that come before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the one handler shared by all three listeners can
        // tell the three sources apart.
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan' and method 'onViewClicked'");
    target.tvChakan = Utils.castView(view, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDakaaddrs = Utils.findRequiredViewAsType(source, R.id.tv_dakaaddrs, "field 'tvDakaaddrs'", TextView.class);
    target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tv_sum_num, "field 'tvSumNum'", TextView.class);
    target.tvRegisteredNum = Utils.findRequiredViewAsType(source, R.id.tv_registered_num, "field 'tvRegisteredNum'", TextView.class);
    target.tvRegisteredFee = Utils.findRequiredViewAsType(source, R.id.tv_registered_fee, "field 'tvRegisteredFee'", TextView.class);
    target.tvHdJiangliType = Utils.findRequiredViewAsType(source, R.id.tv_hd_jiangli_type, "field 'tvHdJiangliType'", TextView.class);
    target.tvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position, "field 'tvImgPosition'", TextView.class);
    target.tvImgSum = Utils.findRequiredViewAsType(source, R.id.tv_img_sum, "field 'tvImgSum'", TextView.class);
    target.tvHbShuliang = Utils.findRequiredViewAsType(source, R.id.tv_hb_shuliang, "field 'tvHbShuliang'", TextView.class);
    // The field tvHbTue is bound to the id tv_hb_yue; the field name and the id name differ here.
    target.tvHbTue = Utils.findRequiredViewAsType(source, R.id.tv_hb_yue, "field 'tvHbTue'", TextView.class);
    target.tvLjShuliang = Utils.findRequiredViewAsType(source, R.id.tv_lj_shuliang, "field 'tvLjShuliang'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.rlYibaoming = Utils.findRequiredViewAsType(source, R.id.rl_yibaoming, "field 'rlYibaoming'", RelativeLayout.class);
    target.rlHuodongJl = Utils.findRequiredViewAsType(source, R.id.rl_huodong_jl, "field 'rlHuodongJl'", RelativeLayout.class);
    target.rlHbShuliang = Utils.findRequiredViewAsType(source, R.id.rl_hb_shuliang, "field 'rlHbShuliang'", RelativeLayout.class);
    target.rlHbYue = Utils.findRequiredViewAsType(source, R.id.rl_hb_yue, "field 'rlHbYue'", RelativeLayout.class);
    target.rlLjLingqu = Utils.findRequiredViewAsType(source, R.id.rl_lj_lingqu, "field 'rlLjLingqu'", RelativeLayout.class);
    target.rlHuodongTime = Utils.findRequiredViewAsType(source, R.id.rl_huodong_time, "field 'rlHuodongTime'", RelativeLayout.class);
    target.rlHuodongDjs = Utils.findRequiredViewAsType(source, R.id.rl_huodong_djs, "field 'rlHuodongDjs'", RelativeLayout.class);
    // Only a listener is attached here: the activity has no field for this view, so the binder
    // reaches it only through view7f080353.
    view = Utils.findRequiredView(source, R.id.tv_lingqu_xq, "method 'onViewClicked'");
    view7f080353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActDetailsActivity target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    // After this point the activity must not read these view fields, because they are all null.
    target.cbBanner = null;
    target.tipLayout = null;
    target.imgBack = null;
    target.title = null;
    target.btnMore = null;
    target.tvTitle = null;
    target.tvUname = null;
    target.tvTime = null;
    target.tvChakan = null;
    target.tvDakaaddrs = null;
    target.tvSumNum = null;
    target.tvRegisteredNum = null;
    target.tvRegisteredFee = null;
    target.tvHdJiangliType = null;
    target.tvImgPosition = null;
    target.tvImgSum = null;
    target.tvHbShuliang = null;
    target.tvHbTue = null;
    target.tvLjShuliang = null;
    target.tvTimeTwo = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlYibaoming = null;
    target.rlHuodongJl = null;
    target.rlHbShuliang = null;
    target.rlHbYue = null;
    target.rlLjLingqu = null;
    target.rlHuodongTime = null;
    target.rlHuodongDjs = null;

    // The anonymous listeners capture the target, so removing them cuts each view's reference back
    // to the activity.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f080353.setOnClickListener(null);
    view7f080353 = null;
  }
}
