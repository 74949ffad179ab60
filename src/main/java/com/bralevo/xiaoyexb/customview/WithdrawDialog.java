/*
 * A dialog reading an amount: confirm passes the parsed integer to ok and cancel calls no, both
 * empty here so an override supplies the action and the dismiss.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

/**
 * 提现弹窗:输入金额,确定 → ok(金额,没填为 0),取消 → no(),关闭交给重写的方法。
 */
public class WithdrawDialog extends Dialog {

    /**
     * Assigned in init and read at each confirm tap, so the latest text is used.
     */
    private EditText et_money;

    public WithdrawDialog(Context context) {
        super(context, R.style.custom_dialog);
        init();
    }

    public void init() {
        setContentView(R.layout.item_withdraw_dialog);
        setCancelable(false);
        TextView tv_no = this.findViewById(R.id.tv_no);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        et_money = this.findViewById(R.id.et_money);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = et_money.getText().toString();
                // An empty field gives 0; other text goes to Integer.parseInt, so a value such as
                // "12.5" throws NumberFormatException inside the click handler.
                ok(money.length() == 0 ? 0 : Integer.parseInt(money));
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

    public void ok(int money) {
    }
}
