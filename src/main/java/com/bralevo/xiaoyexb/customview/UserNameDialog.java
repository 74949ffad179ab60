/*
 * Shows a dialog from item_update_name_dialog with a name input that cannot be dismissed with back
 * or an outside tap. On an OK click, the text currently in the field is read and passed to
 * ok(name), and on cancel, no() is called. Both are empty here, so a subclass must override them
 * to act, and neither closes the dialog.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

public class UserNameDialog extends Dialog {

    private Context context;

    public UserNameDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
        init();
    }

    public void init(){
        setContentView(R.layout.item_update_name_dialog);
        setCancelable(false);
        TextView tv_no = this.findViewById(R.id.tv_no);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        EditText et_name = this.findViewById(R.id.et_name);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so ok gets whatever is typed then, possibly an
                // empty string.
                ok(et_name.getText().toString());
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

    public void ok(String name) {
    }
}
