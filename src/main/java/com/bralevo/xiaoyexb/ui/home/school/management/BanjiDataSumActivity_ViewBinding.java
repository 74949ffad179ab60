/*
 * Wires a BanjiDataSumActivity layout to its activity. It fills the activity's view fields,
 * including several chart views, and attaches click listeners that all forward to onViewClicked.
 * Three text views (tv_xueqi, tv_yue, tv_zhou) are both assigned to activity fields and made
 * clickable, using one lookup each. Six more views are click-only and are kept in private fields.
 * unbind clears every activity field and removes all nine listeners. It works once per binding:
 * the target is nulled first, so a repeated call throws.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class BanjiDataSumActivity_ViewBinding implements Unbinder {
    /**
     * A null target after unbind is the only sign that the bindings were cleared.
     */
    private BanjiDataSumActivity target;

    /**
     * Nine listener-holding views, one per click binding below, kept so unbind can detach them;
     * the activity never sees the six click-only ones.
     */
    private View view7f0803c3;
    private View view7f0803c8;
    private View view7f0803ca;
    private View view7f080350;
    private View view7f080396;
    private View view7f0801bc;
    private View view7f080199;
    private View view7f0801bd;
    private View view7f08019a;

    @UiThread
    public BanjiDataSumActivity_ViewBinding(BanjiDataSumActivity target) {
        // Binding from the decor view needs the activity's content view to be set already, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanjiDataSumActivity_ViewBinding(final BanjiDataSumActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view is not of the named class;
        // the quoted text says which field failed.
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
        target.tvBjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_bj_paiming, "field 'tvBjPaiming'", TextView.class);
        target.tvNjPaiming = Utils.findRequiredViewAsType(source, R.id.tv_nj_paiming, "field 'tvNjPaiming'", TextView.class);
        target.tvChuqinNum = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_num, "field 'tvChuqinNum'", TextView.class);
        target.tvChuqinglv = Utils.findRequiredViewAsType(source, R.id.tv_chuqinglv, "field 'tvChuqinglv'", TextView.class);
        target.tvChuqinPaiming = Utils.findRequiredViewAsType(source, R.id.tv_chuqin_paiming, "field 'tvChuqinPaiming'", TextView.class);
        target.tvQueqinNum = Utils.findRequiredViewAsType(source, R.id.tv_queqin_num, "field 'tvQueqinNum'", TextView.class);
        target.tvQjNum = Utils.findRequiredViewAsType(source, R.id.tv_qj_num, "field 'tvQjNum'", TextView.class);
        target.tvQueqinlv = Utils.findRequiredViewAsType(source, R.id.tv_queqinlv, "field 'tvQueqinlv'", TextView.class);
        target.rlZyx = Utils.findRequiredViewAsType(source, R.id.rl_zyx, "field 'rlZyx'", RelativeLayout.class);
        target.tvXueqiName = Utils.findRequiredViewAsType(source, R.id.tv_xueqi_name, "field 'tvXueqiName'", TextView.class);
        target.tvKaishiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_time, "field 'tvKaishiTime'", TextView.class);
        target.tvJieshuTime = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_time, "field 'tvJieshuTime'", TextView.class);
        // A single lookup serves both bindings, so its error text names both the field and the
        // method that need this view.
        view = Utils.findRequiredView(source, R.id.tv_xueqi, "field 'tvXueqi' and method 'onViewClicked'");
        // castView only checks and casts the view already found; it does not search again, so the
        // field and the listener refer to the same object.
        target.tvXueqi = Utils.castView(view, R.id.tv_xueqi, "field 'tvXueqi'", TextView.class);
        view7f0803c3 = view;
        // The debounced listener forwards the clicked view, so onViewClicked can tell tv_xueqi
        // from tv_yue and tv_zhou by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same combined field-and-click binding as tv_xueqi, for tv_yue.
        view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
        target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
        view7f0803c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same combined binding again, for tv_zhou; after this, the field lookups resume.
        view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
        target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
        view7f0803ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvHengag = Utils.findRequiredViewAsType(source, R.id.tv_hengag, "field 'tvHengag'", TextView.class);
        target.llPjcj = Utils.findRequiredViewAsType(source, R.id.ll_pjcj, "field 'llPjcj'", LinearLayout.class);
        target.llCql = Utils.findRequiredViewAsType(source, R.id.ll_cql, "field 'llCql'", LinearLayout.class);
        target.tvDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_diyimin, "field 'tvDiyimin'", TextView.class);
        // Bars are bound in pairs: csbViewBg with csbView, and csbViewTwoBg with
        // csbAttendanceView. Each pair uses a ColumnarSumBgBar and a ColumnarSumBar.
        target.csbViewBg = Utils.findRequiredViewAsType(source, R.id.csb_view_bg, "field 'csbViewBg'", ColumnarSumBgBar.class);
        target.csbView = Utils.findRequiredViewAsType(source, R.id.csb_view, "field 'csbView'", ColumnarSumBar.class);
        target.tvCqlDiyimin = Utils.findRequiredViewAsType(source, R.id.tv_cql_diyimin, "field 'tvCqlDiyimin'", TextView.class);
        target.csbViewTwoBg = Utils.findRequiredViewAsType(source, R.id.csb_view_two_bg, "field 'csbViewTwoBg'", ColumnarSumBgBar.class);
        target.csbAttendanceView = Utils.findRequiredViewAsType(source, R.id.csb_attendance_view, "field 'csbAttendanceView'", ColumnarSumBar.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        // From here on the bindings are click-only. These six views reach the activity only as the
        // argument to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        view7f080350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f080396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ll_save and ll_full_screen sit beside the first bar pair's views in this order;
        // ll_save_attendance and ll_full_screen_attendance follow for the attendance pair.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        view7f0801bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_full_screen, "method 'onViewClicked'");
        view7f080199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This listener shares the single onViewClicked handler, so the attendance buttons must be
        // told apart there by their ids.
        view = Utils.findRequiredView(source, R.id.ll_save_attendance, "method 'onViewClicked'");
        view7f0801bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_full_screen_attendance, "method 'onViewClicked'");
        view7f08019a = view;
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
        // The target is copied to a local and cleared before the fields are released, so a second
        // unbind throws IllegalStateException instead of running again.
        BanjiDataSumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAverage = null;
        target.tvBjPaiming = null;
        target.tvNjPaiming = null;
        target.tvChuqinNum = null;
        target.tvChuqinglv = null;
        target.tvChuqinPaiming = null;
        target.tvQueqinNum = null;
        target.tvQjNum = null;
        target.tvQueqinlv = null;
        target.rlZyx = null;
        target.tvXueqiName = null;
        target.tvKaishiTime = null;
        target.tvJieshuTime = null;
        // tvXueqi, tvYue and tvZhou are nulled here like the other fields. Their listeners are
        // removed separately below, through the private fields that point to the same views.
        target.tvXueqi = null;
        target.tvYue = null;
        target.tvZhou = null;
        target.tvHengag = null;
        target.llPjcj = null;
        target.llCql = null;
        target.tvDiyimin = null;
        target.csbViewBg = null;
        target.csbView = null;
        target.tvCqlDiyimin = null;
        target.csbViewTwoBg = null;
        target.csbAttendanceView = null;
        target.tipLayout = null;

        // Each of the nine listeners is removed and its field nulled, so no view keeps a listener
        // that refers to the activity.
        view7f0803c3.setOnClickListener(null);
        view7f0803c3 = null;
        view7f0803c8.setOnClickListener(null);
        view7f0803c8 = null;
        view7f0803ca.setOnClickListener(null);
        view7f0803ca = null;
        view7f080350.setOnClickListener(null);
        view7f080350 = null;
        view7f080396.setOnClickListener(null);
        view7f080396 = null;
        view7f0801bc.setOnClickListener(null);
        view7f0801bc = null;
        view7f080199.setOnClickListener(null);
        view7f080199 = null;
        view7f0801bd.setOnClickListener(null);
        view7f0801bd = null;
        view7f08019a.setOnClickListener(null);
        view7f08019a = null;
    }
}
