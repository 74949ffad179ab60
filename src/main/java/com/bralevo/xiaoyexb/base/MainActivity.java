/*
 * Main screen: four fragments sit in a NoScrollMainPager, and a bottom bar of four tabs picks
 * which one is shown. A tap on a tab goes through onViewClicked to setTabSelection. That method
 * resets every icon and label to the unselected look, highlights the chosen tab and then moves the
 * pager, so the bar and the page change together. The activity opts into EventBus. A not-logged-in
 * event clears the token, finishes the tracked activities and opens LoginActivity, while
 * REQUEST_GOTO_XUNBAO selects tab 1. Quitting takes two back presses within two seconds.
 */
package com.bralevo.xiaoyexb.base;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.PagerAdapter;
import com.bralevo.xiaoyexb.customview.NoScrollMainPager;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.ui.find.FindFragment;
import com.bralevo.xiaoyexb.ui.home.HomeFragment;
import com.bralevo.xiaoyexb.ui.login.LoginActivity;
import com.bralevo.xiaoyexb.ui.me.MeFagment;
import com.bralevo.xiaoyexb.ui.news.NewsFagment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.layout_home)
    NoScrollMainPager layout_home;
    @BindView(R.id.iv_xb)
    ImageView ivXb;
    @BindView(R.id.tv_xb)
    TextView tvXb;
    @BindView(R.id.iv_zx)
    ImageView ivZx;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;


    private ArrayList<Fragment> fragmentList;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always more than 2000 ms later and shows the hint.
     */
    private long exitTime = 0;




    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void init() {

        initListener();
        initFragment();
    }


    private void initListener() {
        layout_home.addOnPageChangeListener(this);
        // With 4 pages the farthest page is 3 away from the current one. A limit of 4 therefore
        // keeps every fragment alive whichever tab is shown.
        layout_home.setOffscreenPageLimit(4);//保留全部页面不被销毁
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initFragment() {

        fragmentList = new ArrayList<>();

        HomeFragment homeFragment = new HomeFragment();
        FindFragment findFragment = new FindFragment();
        NewsFagment newsFagment = new NewsFagment();
        MeFagment meFagment = new MeFagment();
        // The order of the list fixes the page indices: 0 home, 1 find, 2 news, 3 me. These match
        // the indices that setTabSelection highlights.
        fragmentList.add(homeFragment);
        fragmentList.add(findFragment);
        fragmentList.add(newsFagment);
        fragmentList.add(meFagment);


        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);

        layout_home.setAdapter(pagerAdapter);

    }


    @OnClick({R.id.ll_home, R.id.ll_xb, R.id.ll_zx, R.id.ll_me})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewClicked(View view) {
        // Maps each tab layout id to its page index; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_home:
                setTabSelection(0);
                break;
            case R.id.ll_xb:
                setTabSelection(1);
                break;
            case R.id.ll_zx:
                setTabSelection(2);
                break;
            case R.id.ll_me:
                setTabSelection(3);
                break;

            default:
                break;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setTabSelection(int index) {
        // Clearing first means exactly one tab ends up highlighted. An index outside 0 to 3 leaves
        // all four tabs unselected.
        clearSelection();
        switch (index) {
            case 0:
                ivHome.setImageResource(R.drawable.tab_home_pre);
                tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_2d2e2d));
                break;
            case 1:
                ivXb.setImageResource(R.drawable.tab_treasure_hunt_pre);
                tvXb.setTextColor(ContextCompat.getColor(this, R.color.color_2d2e2d));
                break;
            case 2:
                ivZx.setImageResource(R.drawable.tab_news_pre);
                tvZx.setTextColor(ContextCompat.getColor(this, R.color.color_2d2e2d));
                break;
            case 3:
                ivMe.setImageResource(R.drawable.tab_my_pre);
                tvMe.setTextColor(ContextCompat.getColor(this, R.color.color_2d2e2d));
                break;
        }
        // ViewPager clamps an out-of-range index to the first or last page, so the page can still
        // change when no tab was highlighted.
        layout_home.setCurrentItem(index);
    }


    private void clearSelection() {
        ivHome.setImageResource(R.drawable.tab_home);
        ivXb.setImageResource(R.drawable.tab_treasure_hunt);
        ivZx.setImageResource(R.drawable.tab_news);
        ivMe.setImageResource(R.drawable.tab_my);

        tvHome.setTextColor(getResources().getColor(R.color.color_999999));
        tvXb.setTextColor(getResources().getColor(R.color.color_999999));
        tvZx.setTextColor(getResources().getColor(R.color.color_999999));
        tvMe.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Turns on the base class's EventBus registration, which delivers events to onEventComing
        // below.
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onEventComing(MessageEvent eventCenter) {
        super.onEventComing(eventCenter);
        if (eventCenter.getEventCode() == Http.IS_NO_LOGIN) {
            // The token is cleared before the activities close, so the login screen starts signed
            // out.
            MyApplication.setToken(null);
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(context, LoginActivity.class));
        }else if (eventCenter.getEventCode()== EventBusConstant.REQUEST_GOTO_XUNBAO){// 收到去寻宝消息
            setTabSelection(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exitTime starts at 0, so the first press shows the hint and records the time. A
            // second press 1500 ms later finishes the activity and ends the process with
            // System.exit(0). A second press 2500 ms later only shows the hint again and restarts
            // the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Both branches return without calling super, so the default back handling, which
            // would finish the activity, never runs for the back key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page changes do not update the tab bar; tab highlighting follows setTabSelection only.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayout() {
        // Layout that BaseActivity sets in onCreate before binding the tab views above.
        return R.layout.activity_main;
    }

}
