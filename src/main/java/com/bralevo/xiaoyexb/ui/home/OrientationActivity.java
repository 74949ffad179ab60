/*
 * Menu screen whose rows open the nearby-activities, signed-up activities and create-activity
 * screens. The nearby screen is started for a result: if it comes back with 4001, this screen
 * passes 4001 on to its own caller and closes.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;

public class OrientationActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_orientation;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.rl_hd_create, R.id.rl_fj_activity, R.id.rl_other, R.id.rl_hd_xq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //附近活动
            case R.id.rl_fj_activity:
                Intent intent = new Intent(this, ActivitiesNearbyActivity.class);
                // Started for a result so that onActivityResult can react to how the nearby screen
                // ends; 2100 is the request code it checks there.
                startActivityForResult(intent, 2100);
                break;
            //我的活动详情
            case R.id.rl_hd_xq:
                startActivity(new Intent(this, MyMovementActivity.class));
                break;
            //我创建的
            case R.id.rl_hd_create:
                startActivity(new Intent(OrientationActivity.this, CreatActivityAct.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 4001 result from the request made with 2100 closes this screen; any other request
        // code or result keeps it open.
        if (requestCode == 2100 && resultCode == 4001) {
            setResult(4001);
            finish();
        }
    }
}
