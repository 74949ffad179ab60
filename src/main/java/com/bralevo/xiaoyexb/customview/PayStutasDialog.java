/*
 * A dialog with two buttons: the confirm button calls ok(1) and the other calls no(). Both are
 * empty here, so an override supplies the action, including dismissing the dialog.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

/**
 * 支付结果弹窗:查看活动 → ok(1),返回 → no(),关闭交给重写的方法。
 */
public class PayStutasDialog extends Dialog {

    public PayStutasDialog(Context context) {
        super(context, R.style.custom_dialog);
        init();
    }

    public void init() {
        setContentView(R.layout.item_pay_stutas_dialog);
        // With cancelable off, neither the back key nor an outside tap closes it, so it stays
        // until an override dismisses it.
        setCancelable(false);
        TextView tv_no = this.findViewById(R.id.tv_no);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok(1);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
            }
        });
    }

    public void no() {
    }

    public void ok(int flag) {
    }
}
