/*
 * Connects TeacherNjHzActivity to its layout. The constructor looks up fourteen views by id in the
 * source view, stores them in the activity's fields, and gives the ll_save_grade view a click
 * listener that forwards to the activity's onViewClicked. unbind nulls those fields and removes
 * the listener, and it throws if called a second time.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class TeacherNjHzActivity_ViewBinding implements Unbinder {
  private TeacherNjHzActivity target;

  /**
   * The only view bound for clicks, kept so unbind can detach its listener.
   */
  private View saveGradeClickView;

  @UiThread
  public TeacherNjHzActivity_ViewBinding(TeacherNjHzActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherNjHzActivity_ViewBinding(final TeacherNjHzActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has a different type.
    target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
    target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
    target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
    target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
    target.tvQuxianNj = Utils.findRequiredViewAsType(source, R.id.tv_quxian_nj, "field 'tvQuxianNj'", TextView.class);
    target.tvSumPj = Utils.findRequiredViewAsType(source, R.id.tv_sum_pj, "field 'tvSumPj'", TextView.class);
    target.tvSumCql = Utils.findRequiredViewAsType(source, R.id.tv_sum_cql, "field 'tvSumCql'", TextView.class);
    target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
    target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
    saveGradeClickView = view;
    // Debounced, so a rapid repeat tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherNjHzActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJishu = null;
    target.tvBanhao = null;
    target.tvAverage = null;
    target.tvChuqinNum = null;
    target.tvChuqinglv = null;
    target.tvQueqinNum = null;
    target.tvQjNum = null;
    target.tvQueqinlv = null;
    target.tvQuxianNj = null;
    target.tvSumPj = null;
    target.tvSumCql = null;
    target.csbGradeView = null;
    target.llQuxian = null;
    target.tipLayout = null;

    // Detaching the listener releases the activity reference that the anonymous listener captured.
    saveGradeClickView.setOnClickListener(null);
    saveGradeClickView = null;
  }
}
