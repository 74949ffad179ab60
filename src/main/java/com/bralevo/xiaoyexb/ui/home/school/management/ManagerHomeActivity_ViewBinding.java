/*
 * Looks up views of the ManagerHomeActivity layout by resource ID and stores them into the
 * activity's fields. It also attaches click listeners to a set of views, and each of those clicks
 * calls the activity's single onViewClicked(View) handler. The constructor does every lookup in
 * the order written, and the first required ID that is absent or of the wrong type throws an
 * IllegalStateException naming the field or method that needed it. The binding keeps the activity
 * and each clickable view so that unbind() can later null the activity's fields, strip the
 * listeners and drop its own references; unbind() succeeds at most once.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class ManagerHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets it to null and then uses that null as the
   * marker that bindings were already cleared.
   */
  private ManagerHomeActivity target;

  /**
   * Each clickable view is remembered in one of these private fields only so unbind() can detach
   * its listener; views bound only as fields are reached through target instead.
   */
  private View tvNoBdView;

  private View ivIsBdView;

  private View llFullScreenView;

  private View llSaveView;

  private View llSaveAttendanceView;

  private View llFullScreenAttendanceView;

  private View llChakanNjView;

  private View imgBackView;

  private View btnMoreView;

  private View llNjInfoView;

  private View llXsDataView;

  private View llBjDataView;

  private View llLeaveListView;

  private View rlAvatarView;

  @UiThread
  public ManagerHomeActivity_ViewBinding(ManagerHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so every lookup is scoped to source's subtree; lookups run top
   * to bottom and stop at the first missing or mistyped ID.
   */
  @UiThread
  public ManagerHomeActivity_ViewBinding(final ManagerHomeActivity target, View source) {
    this.target = target;

    // Reused scratch variable, so a view that needs both a field and a listener is found once and
    // then cast rather than looked up twice.
    View view;
    // The description string goes into the exception message if R.id.tv_no_bd is missing, naming
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_no_bd, "field 'tvNoBd' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws IllegalStateException
    // otherwise, instead of leaving a ClassCastException for first use.
    target.tvNoBd = Utils.castView(view, R.id.tv_no_bd, "field 'tvNoBd'", TextView.class);
    tvNoBdView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, and that gate is shared by all such listeners, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onViewClicked, so the activity must
        // tell the sources apart by v's ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_bd, "field 'ivIsBd' and method 'onViewClicked'");
    target.ivIsBd = Utils.castView(view, R.id.iv_is_bd, "field 'ivIsBd'", ImageView.class);
    ivIsBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only bindings: findRequiredViewAsType combines the lookup and the type check, and
    // these views get no listener, so nothing for them is kept in private fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
    target.tvNjName = Utils.findRequiredViewAsType(source, R.id.tv_nj_name, "field 'tvNjName'", TextView.class);
    target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
    target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
    target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
    target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", com.bralevo.xiaoyexb.customview.ColumnarSumBar.class);
    target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
    target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
    target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", com.bralevo.xiaoyexb.customview.ColumnarSumBar.class);
    // Click-only bindings: the view is not stored on the activity, so this private field is the
    // only reference unbind() has to it, and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
    llSaveAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
    llFullScreenAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chakan_nj, "method 'onViewClicked'");
    llChakanNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nj_info, "method 'onViewClicked'");
    llNjInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs_data, "method 'onViewClicked'");
    llXsDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bj_data, "method 'onViewClicked'");
    llBjDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_list, "method 'onViewClicked'");
    llLeaveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any earlier lookup threw, the fields and listeners already set stay in
    // place, because the constructor does no rollback.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarView = view;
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
    ManagerHomeActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target is the only record
    // of whether bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity object from keeping the layout's views reachable after
    // unbinding.
    target.tvNoBd = null;
    target.ivIsBd = null;
    target.tvName = null;
    target.calendarExp = null;
    target.tvMeiriJl = null;
    target.tvAverage = null;
    target.tvChuqinglv = null;
    target.tipLayout = null;
    target.tvDiyimin = null;
    target.tvNjName = null;
    target.llPjcj = null;
    target.llCql = null;
    target.csbViewBg = null;
    target.csbView = null;
    target.tvCqlDiyimin = null;
    target.csbViewTwoBg = null;
    target.csbAttendanceView = null;

    // Each anonymous listener captured target, so removing it breaks the view-to-activity
    // reference; clearing the private field then releases the view from this binding too.
    tvNoBdView.setOnClickListener(null);
    tvNoBdView = null;
    ivIsBdView.setOnClickListener(null);
    ivIsBdView = null;
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llSaveAttendanceView.setOnClickListener(null);
    llSaveAttendanceView = null;
    llFullScreenAttendanceView.setOnClickListener(null);
    llFullScreenAttendanceView = null;
    llChakanNjView.setOnClickListener(null);
    llChakanNjView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    llNjInfoView.setOnClickListener(null);
    llNjInfoView = null;
    llXsDataView.setOnClickListener(null);
    llXsDataView = null;
    llBjDataView.setOnClickListener(null);
    llBjDataView = null;
    llLeaveListView.setOnClickListener(null);
    llLeaveListView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
  }
}
