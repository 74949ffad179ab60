/*
 * Shows a confirmation dialog from item_logout_dialog that cannot be dismissed with back or an
 * outside tap. The OK view calls ok(1) and the cancel view calls no(), and both bodies are empty
 * here, so a click does nothing unless a subclass overrides them. Neither handler closes the
 * dialog. setData fills the message view, which init has already looked up from the constructor.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

public class LogoutDialog extends Dialog {

    private Context context;
    private TextView tv_neirong;

    public LogoutDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
        init();
    }

    public void init(){
        setContentView(R.layout.item_logout_dialog);
        setCancelable(false);
        TextView tv_no = this.findViewById(R.id.tv_no);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        tv_neirong = this.findViewById(R.id.tv_neirong);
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

    public void setData(String content){
        tv_neirong.setText(content);
    }

    public void no() {

    }

    /**
     * Receives the constant 1 from the OK click; empty by default.
     */
    public void ok(final int url) {
    }
}
