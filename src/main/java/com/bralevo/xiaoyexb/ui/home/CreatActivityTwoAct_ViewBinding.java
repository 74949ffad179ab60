/*
 * Binds CreatActivityTwoAct's title, count and money edit texts, start and end time labels, a
 * grid, a tip layout, the ivIsTurnOn image and the ivMoneyCoinName text. Four views send clicks to
 * onViewClicked: the ivIsTurnOn image, the submit view, and the start-time and end-time rows.
 * unbind nulls the nine fields and removes the four listeners in the order they were set.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class CreatActivityTwoAct_ViewBinding implements Unbinder {
  private CreatActivityTwoAct target;

  /**
   * Held so unbind can detach the listener. The activity's ivIsTurnOn field points at the same
   * view.
   */
  private View viewIvIsTurnOn;

  private View viewTvSubmit;

  private View viewRlActStartTime;

  private View viewRlActEndTime;

  @UiThread
  public CreatActivityTwoAct_ViewBinding(CreatActivityTwoAct target) {
    // The one-argument form binds from the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatActivityTwoAct_ViewBinding(final CreatActivityTwoAct target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Looked up once as a View, then cast to ImageView for the field, and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_is_turn_on, "field 'ivIsTurnOn' and method 'onViewClicked'");
    target.ivIsTurnOn = Utils.castView(view, R.id.iv_is_turn_on, "field 'ivIsTurnOn'", ImageView.class);
    viewIvIsTurnOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView.class, so the view with this id must be a TextView or binding throws
    // IllegalStateException.
    target.ivMoneyCoinName = Utils.findRequiredViewAsType(source, R.id.iv_money_coin_name, "field 'ivMoneyCoinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click listeners sit on rl_act_start_time and rl_act_end_time, not on the tvStartTime and
    // tvEndTime labels.
    view = Utils.findRequiredView(source, R.id.rl_act_start_time, "method 'onViewClicked'");
    viewRlActStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_act_end_time, "method 'onViewClicked'");
    viewRlActEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatActivityTwoAct target = this.target;
    // Throws if unbind has already run; target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gridView = null;
    target.etTitle = null;
    target.etNum = null;
    target.etMoney = null;
    target.tipLayout = null;
    target.ivIsTurnOn = null;
    target.ivMoneyCoinName = null;

    // Each listener captures the activity. Leaving one set would let a click reach onViewClicked
    // after the fields are nulled.
    viewIvIsTurnOn.setOnClickListener(null);
    viewIvIsTurnOn = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlActStartTime.setOnClickListener(null);
    viewRlActStartTime = null;
    viewRlActEndTime.setOnClickListener(null);
    viewRlActEndTime = null;
  }
}
