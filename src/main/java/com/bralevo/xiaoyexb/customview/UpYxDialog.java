/*
 * Shows a dialog from item_update_yx_dialog that cannot be dismissed with back or an outside tap,
 * with an email line filled in through setEmail. The OK view calls ok() and the cancel view calls
 * no(). Both methods are empty here, so they only act when a subclass overrides them, and neither
 * closes the dialog by itself.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

public class UpYxDialog extends Dialog {

    private Context context;
    private TextView tv_email;

    public UpYxDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
        init();
    }

    public void init(){
        setContentView(R.layout.item_update_yx_dialog);
        setCancelable(false);
        TextView tv_no = this.findViewById(R.id.tv_no);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        tv_email = this.findViewById(R.id.tv_email);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
            }
        });

    }

    /**
     * Relies on init having found tv_email, which the constructor guarantees.
     */
    public void setEmail(String email){
        tv_email.setText(email);
    }

    public void no() {

    }

    public void ok() {
    }
}
