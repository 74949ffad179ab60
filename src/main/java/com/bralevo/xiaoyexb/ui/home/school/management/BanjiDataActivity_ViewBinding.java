/*
 * Binds the views of a BanjiDataActivity layout to that activity's fields and sends clicks on four
 * layout items to its onViewClicked method. unbind undoes both. The constructor looks up each id
 * under a root view and fails if a required view is missing. It keeps the four clickable views in
 * private fields so that unbind can detach their listeners later. Call unbind only once after
 * construction: it clears the target reference first, so a second call throws.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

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
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

/**
 * Between construction and unbind it holds the activity and the clickable views; a null target
 * means the bindings were already cleared.
 */
public class BanjiDataActivity_ViewBinding implements Unbinder {
    private BanjiDataActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners; none of them is
     * assigned to the activity.
     */
    private View view7f080195;
    private View view7f0801be;
    private View view7f080188;
    private View view7f0801bf;

    @UiThread
    public BanjiDataActivity_ViewBinding(BanjiDataActivity target) {
        // The window's decor view is used as the root, so the content view must already be set, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanjiDataActivity_ViewBinding(final BanjiDataActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup searches under source for the id and casts the result to the given class.
        // The quoted text names the field in the error thrown when the view is missing or has
        // another type.
        target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
        target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
        target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
        target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
        target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
        target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
        target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
        target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
        target.llQuxian = Utils.findRequiredViewAsType(source, R.id.ll_quxian, "field 'llQuxian'", LinearLayout.class);
        target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
        target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // viewLink is bound as a plain View, so no type cast is checked for it.
        target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        // Click-only bindings start here: the found view goes into a private field for unbind, not
        // into the activity.
        view = Utils.findRequiredView(source, R.id.ll_download_exl, "method 'onViewClicked'");
        view7f080195 = view;
        // All four listeners call the same onViewClicked, so that method must tell the sources
        // apart by the view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_grade, "method 'onViewClicked'");
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        view7f080188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shujutongji, "method 'onViewClicked'");
        view7f0801bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any other work, so a
        // repeated call stops at the null check instead of nulling fields twice.
        BanjiDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops them from pointing at views after the activity lets
        // go of its layout.
        target.csbGradeView = null;
        target.tvChuqinNum = null;
        target.tvChuqinglv = null;
        target.tvQueqinNum = null;
        target.tvQjNum = null;
        target.tvQueqinlv = null;
        target.tvJishu = null;
        target.tvBanhao = null;
        target.llQuxian = null;
        target.calendarExp = null;
        target.tvMeiriJl = null;
        target.rvList = null;
        target.viewLink = null;
        target.tipLayout = null;

        // Removing the listeners drops the anonymous listener objects, each of which holds the
        // activity.
        view7f080195.setOnClickListener(null);
        view7f080195 = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f080188.setOnClickListener(null);
        view7f080188 = null;
        view7f0801bf.setOnClickListener(null);
        view7f0801bf = null;
    }
}
