/*
 * Binds the activity's views and clicks. The two-argument constructor looks up each id under a
 * root view, checks its type and stores it in the matching activity field. It also wires five
 * views to onViewClicked through a debouncing listener, and keeps those five views here so unbind
 * can detach their listeners. After unbind, every bound field on the activity is null, and a
 * second unbind throws.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class VreatActivityThreeAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private VreatActivityThreeAct target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View rlChampionJlTypeView;
  private View tvSubmitView;
  private View imgBackView;
  private View rlDkJlTypeView;
  private View llAddDkLjView;

  @UiThread
  public VreatActivityThreeAct_ViewBinding(VreatActivityThreeAct target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found;
    // the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VreatActivityThreeAct_ViewBinding(final VreatActivityThreeAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvGjJiangliType = Utils.findRequiredViewAsType(source, R.id.tv_gj_jiangli_type, "field 'tvGjJiangliType'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Clickable views are looked up and cast in two steps, so the same view can be both assigned
    // and kept for unbind. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_champion_jl_type, "field 'rlChampionJlType' and method 'onViewClicked'");
    target.rlChampionJlType = Utils.castView(view, R.id.rl_champion_jl_type, "field 'rlChampionJlType'", RelativeLayout.class);
    rlChampionJlTypeView = view;
    // Every click handler forwards the view, and onViewClicked tells them apart by id. The
    // debouncing base class drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChampionHbTitle = Utils.findRequiredViewAsType(source, R.id.tv_champion_hb_title, "field 'tvChampionHbTitle'", TextView.class);
    target.tvGjHongbaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_gj_hongbao_title, "field 'tvGjHongbaoTitle'", TextView.class);
    target.etGjHongbaoMoney = Utils.findRequiredViewAsType(source, R.id.et_gj_hongbao_money, "field 'etGjHongbaoMoney'", EditText.class);
    target.rlChampionHbContent = Utils.findRequiredViewAsType(source, R.id.rl_champion_hb_content, "field 'rlChampionHbContent'", RelativeLayout.class);
    target.tvChampionLjTitle = Utils.findRequiredViewAsType(source, R.id.tv_champion_lj_title, "field 'tvChampionLjTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlChampionLjContent = Utils.findRequiredViewAsType(source, R.id.rl_champion_lj_content, "field 'rlChampionLjContent'", RelativeLayout.class);
    target.tvDkJiangliType = Utils.findRequiredViewAsType(source, R.id.tv_dk_jiangli_type, "field 'tvDkJiangliType'", TextView.class);
    target.tvHdHongbaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_hd_hongbao_title, "field 'tvHdHongbaoTitle'", TextView.class);
    target.tvJlMmessage = Utils.findRequiredViewAsType(source, R.id.tv_jl_message, "field 'tvJlMmessage'", TextView.class);
    target.etHdHongbaoMoney = Utils.findRequiredViewAsType(source, R.id.et_hd_hongbao_money, "field 'etHdHongbaoMoney'", EditText.class);
    // Submit, back, punch type and add-coupon follow the same pattern as the champion type row.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dk_jl_type, "field 'rlDkJlType' and method 'onViewClicked'");
    target.rlDkJlType = Utils.castView(view, R.id.rl_dk_jl_type, "field 'rlDkJlType'", RelativeLayout.class);
    rlDkJlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDkJlHbTitle = Utils.findRequiredViewAsType(source, R.id.tv_dk_jl_hb_title, "field 'tvDkJlHbTitle'", TextView.class);
    target.rlDkJlHbContent = Utils.findRequiredViewAsType(source, R.id.rl_dk_jl_hb_content, "field 'rlDkJlHbContent'", RelativeLayout.class);
    target.tvDkJlHbMessage = Utils.findRequiredViewAsType(source, R.id.tv_dk_jl_hb_message, "field 'tvDkJlHbMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_dk_lj, "field 'llAddDkLj' and method 'onViewClicked'");
    target.llAddDkLj = Utils.castView(view, R.id.ll_add_dk_lj, "field 'llAddDkLj'", LinearLayout.class);
    llAddDkLjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's views. It must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    VreatActivityThreeAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the guard above.
    this.target = null;

    // Every field set in the constructor is set to null here.
    target.rcList = null;
    target.tvGjJiangliType = null;
    target.tipLayout = null;
    target.rlChampionJlType = null;
    target.tvChampionHbTitle = null;
    target.tvGjHongbaoTitle = null;
    target.etGjHongbaoMoney = null;
    target.rlChampionHbContent = null;
    target.tvChampionLjTitle = null;
    target.etTitle = null;
    target.rlChampionLjContent = null;
    target.tvDkJiangliType = null;
    target.tvHdHongbaoTitle = null;
    target.tvJlMmessage = null;
    target.etHdHongbaoMoney = null;
    target.tvSubmit = null;
    target.imgBack = null;
    target.title = null;
    target.rlDkJlType = null;
    target.tvDkJlHbTitle = null;
    target.rlDkJlHbContent = null;
    target.tvDkJlHbMessage = null;
    target.llAddDkLj = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous handlers that reference the activity.
    rlChampionJlTypeView.setOnClickListener(null);
    rlChampionJlTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlDkJlTypeView.setOnClickListener(null);
    rlDkJlTypeView = null;
    llAddDkLjView.setOnClickListener(null);
    llAddDkLjView = null;
  }
}
