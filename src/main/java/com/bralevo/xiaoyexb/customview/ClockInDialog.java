/*
 * Shows a non-cancelable clock-in result dialog whose picture, message, action button and reward
 * row are switched by setData according to a status code. The status passed to setData is stored
 * and handed to ok(state) when the button is tapped, while the close icon calls no(). Both hooks
 * are empty here for the creator to override. setData has to run before showing for the views to
 * reflect a status; until it runs, ok receives 0.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;

public class ClockInDialog extends Dialog {

    private ImageView iv_img;
    private TextView tv_tishi;
    private TextView tv_submit;
    private TextView tv_jianli_title;
    private TextView tv_jianli;
    private LinearLayout ll_jianli;
    private Context context;
    /**
     * Last status from setData: 1 ready to clock in, 2 clocked in, 3 failed; 0 until setData is
     * first called.
     */
    private int state;

    public ClockInDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
        init();
    }

    public void init(){
        setContentView(R.layout.item_clock_in_dialog);
        setCancelable(false);
        iv_img=findViewById(R.id.iv_img);
        tv_tishi=findViewById(R.id.tv_tishi);
        tv_submit=findViewById(R.id.tv_submit);
        tv_jianli_title=findViewById(R.id.tv_jianli_title);
        tv_jianli=findViewById(R.id.tv_jianli);
        ll_jianli=findViewById(R.id.ll_jianli);
        ImageView iv_close=findViewById(R.id.iv_close);


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok(state);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
            }
        });

    }


    public void setData(int state,int sort,String numStr){
//        state:1可以打卡，2已经打卡，3打卡失败
        this.state=state;
        // Values other than 1, 2 or 3 change no view and only update the stored state.
        if (state==1){
            iv_img.setImageResource(R.drawable.ready_to_punch_in);
            tv_tishi.setText("你已在打卡位置范围内");
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setText("我要打卡");
            tv_submit.setBackgroundResource(R.drawable.shape_submit_bg);
            ll_jianli.setVisibility(View.GONE);
        }else if (state==2){
            iv_img.setImageResource(R.drawable.dk_successs_img);
            tv_tishi.setText("打卡成功");
            // After a success the button is hidden, so ok(2) cannot be triggered from it even
            // though its text and background are still set.
            tv_submit.setVisibility(View.GONE);
            tv_submit.setText("领取奖励");
            tv_submit.setBackgroundResource(R.drawable.shape_submit_bg);
//        sort:0无奖励，1红包，2礼券
            if (sort==0){
                ll_jianli.setVisibility(View.GONE);

            }else if (sort==1){
                // Red packet and voucher share one row, and only the title differs; numStr is
                // shown as given. Any other sort leaves the row as an earlier call set it.
                ll_jianli.setVisibility(View.VISIBLE);
                tv_jianli_title.setText("获得红包：");
                tv_jianli.setText(numStr);
            }else if (sort==2){
                ll_jianli.setVisibility(View.VISIBLE);
                tv_jianli_title.setText("获得礼券：");
                tv_jianli.setText(numStr);
            }

        }else if (state==3){
            iv_img.setImageResource(R.drawable.dk_shibai_img);
            tv_tishi.setText("打卡失败");
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setText("重新打卡");
            // The retry button gets a different background from the ready state's button.
            tv_submit.setBackgroundResource(R.drawable.shape_192a47_r10);
            ll_jianli.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the stored status, so an override can tell a first clock-in attempt (1) from a
     * retry (3).
     */
    public void ok(int state){

    }

    public void no(){

    }
}
