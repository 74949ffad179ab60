/*
 * Connects GradeDataOneAct's annotated fields and click handler to its views. The constructor
 * finds each view by id in the source view, casts it to the field's type and assigns it, then
 * routes clicks on the query-summary row to onViewClicked. unbind reverses all of this. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;

public class GradeDataOneAct_ViewBinding implements Unbinder {
    private GradeDataOneAct target;

    /**
     * This reference is kept only so unbind can detach the click listener from the
     * rl_query_huizong view.
     */
    private View view;

    @UiThread
    public GradeDataOneAct_ViewBinding(GradeDataOneAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GradeDataOneAct_ViewBinding(final GradeDataOneAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.tvJishu = Utils.findRequiredViewAsType(source, R.id.tv_jishu, "field 'tvJishu'", TextView.class);
        target.tvBanhao = Utils.findRequiredViewAsType(source, R.id.tv_banhao, "field 'tvBanhao'", TextView.class);
        target.csbGradeView = Utils.findRequiredViewAsType(source, R.id.csb_grade_view, "field 'csbGradeView'", CurveSumBar.class);
        target.tvSumPj = Utils.findRequiredViewAsType(source, R.id.tv_sum_pj, "field 'tvSumPj'", TextView.class);
        target.tvSumCql = Utils.findRequiredViewAsType(source, R.id.tv_sum_cql, "field 'tvSumCql'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
        target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
        target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
        target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
        target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
        target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
        target.tvNianjiName = Utils.findRequiredViewAsType(source, R.id.tv_nianji_name, "field 'tvNianjiName'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_query_huizong, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not open GradeDataTwoAct twice.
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
        GradeDataOneAct target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field and removing the listener drops the binding's references to
        // the views and to the activity.
        target.tvJishu = null;
        target.tvBanhao = null;
        target.csbGradeView = null;
        target.tvSumPj = null;
        target.tvSumCql = null;
        target.tvAverage = null;
        target.tvChuqinNum = null;
        target.tvChuqinglv = null;
        target.tvQueqinNum = null;
        target.tvQueqinlv = null;
        target.tvQjNum = null;
        target.tvNianjiName = null;
        target.tipLayout = null;

        view.setOnClickListener(null);
        view = null;


    }
}
