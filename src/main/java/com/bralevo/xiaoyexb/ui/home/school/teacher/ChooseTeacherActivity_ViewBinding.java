/*
 * Connects the activity's RecyclerView, submit and right TextViews, tip layout and ll_no_data
 * layout to its layout. It attaches debounced listeners to four views, and all of them call
 * onViewClicked. tv_submit and tv_right serve both as fields and as click sources, so each is
 * found once and then cast. unbind clears the five fields, removes all four listeners and throws
 * on a repeat call.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class ChooseTeacherActivity_ViewBinding implements Unbinder {
  private ChooseTeacherActivity target;

  private View viewTvSubmit;

  private View viewTvRight;

  private View viewImgBack;

  private View viewLlCreate;

  @UiThread
  public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target) {
    // Uses the decor view as root, so it assumes setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTeacherActivity_ViewBinding(final ChooseTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // The cast reuses the view found just above; if it is not a TextView, construction stops with
    // an error citing tvSubmit.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so this interleaving of plain fields with clickable views
    // carries no ordering constraint.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back and ll_create have listeners but no activity field, so they are reached only
    // through viewImgBack and viewLlCreate.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
    viewLlCreate = view;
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
    ChooseTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tvSubmit = null;
    target.tipLayout = null;
    target.llNoData = null;
    target.tvRight = null;

    // viewTvSubmit and target.tvSubmit refer to one view; nulling the field above left its
    // listener in place until this line.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlCreate.setOnClickListener(null);
    viewLlCreate = null;
  }
}
