/*
 * Binds the activity's views by id, wires the ll_all click and undoes both on unbind. The
 * constructor looks each id up in the source view and assigns it to the matching field of the
 * target, failing if a required view is missing. unbind nulls those fields and removes the click
 * listener, so the binding no longer reaches the activity.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.TipLayout;

import sun.bob.mcalendarview.views.ExpCalendarView;

public class TearcherNjTjActivity_ViewBinding implements Unbinder {
    private TearcherNjTjActivity target;

    /**
     * Kept so unbind can remove the click listener that the constructor sets.
     */
    private View llAllView;

    @UiThread
    public TearcherNjTjActivity_ViewBinding(TearcherNjTjActivity target) {
        // Without an explicit source view, lookups start from the window's decor view, so the
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TearcherNjTjActivity_ViewBinding(final TearcherNjTjActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
        target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
        target.tvMeiriJl = Utils.findRequiredViewAsType(source, R.id.tv_meiri_jl, "field 'tvMeiriJl'", TextView.class);
        target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
        target.tvChuqinRenshu = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_renshu, "field 'tvChuqinRenshu'", TextView.class);
        target.tvCqLv = Utils.findRequiredViewAsType(source, R.id.tv_cq_lv, "field 'tvCqLv'", TextView.class);
        target.tvQueqinRenshu = Utils.findRequiredViewAsType(source, R.id.tv_queqin_renshu, "field 'tvQueqinRenshu'", TextView.class);
        target.tvQqLv = Utils.findRequiredViewAsType(source, R.id.tv_qq_lv, "field 'tvQqLv'", TextView.class);
        target.tvQjRenshu = Utils.findRequiredViewAsType(source, R.id.tv_qj_renshu, "field 'tvQjRenshu'", TextView.class);
        target.viewLink = Utils.findRequiredView(source, R.id.view_link, "field 'viewLink'");
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        llAllView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding each one to
        // onViewClicked.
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
        TearcherNjTjActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvJishu = null;
        target.tvBanhao = null;
        target.tvMeiriJl = null;
        target.calendarExp = null;
        target.tvChuqinRenshu = null;
        target.tvCqLv = null;
        target.tvQueqinRenshu = null;
        target.tvQqLv = null;
        target.tvQjRenshu = null;
        target.viewLink = null;
        target.tipLayout = null;

        // Clearing the listener stops later taps from calling into the unbound activity.
        llAllView.setOnClickListener(null);
        llAllView = null;
    }
}
