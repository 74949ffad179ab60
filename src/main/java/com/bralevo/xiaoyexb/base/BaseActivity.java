/*
 * Base class for the app's activities that fixes the order of setup and teardown. onCreate sets
 * the subclass layout from getLayout(), binds views with ButterKnife, registers with AppManager
 * and Toasts, and runs the subclass's init(). Only after that does it register with EventBus, and
 * only when isBindEventBusHere() says so. onDestroy undoes the dialog, binding, AppManager and
 * EventBus steps. The shared UI helpers, one reused wait dialog and one reused Toast, post their
 * work to the UI thread, so background callbacks can call them. applySchedulers() gives RxJava
 * streams an io-to-main thread hop that ends at the activity's DESTROY event.
 */
package com.bralevo.xiaoyexb.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.customview.CustomTitle;
import com.bralevo.xiaoyexb.utils.EditTextUtil;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.Toasts;
import com.bralevo.xiaoyexb.utils.titleBar.SystemBarTintManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: BaseActivity
 * @Description: activity基类
 *
 */
public abstract class BaseActivity extends MyAutoLayoutActivity {
    // 上下文辅助
    protected BaseActivity context;
    // 等待框
    protected ProgressDialog waitDialog;
    public Map<String, String> map;

    /**
     * Holds the ButterKnife binding made in onCreate. It is released in onDestroy, so the bound
     * view fields are no longer used after that.
     */
    private Unbinder mUnBinder;
    // 复用的toast
    private Toast mToast;

    /**
     * Assigned only by setTitleListener; it stays null in activities that never call it.
     */
    private CustomTitle title;

    public BaseActivity() {

        // Runs when the framework instantiates the activity, before onCreate. The activity is
        // therefore added to MyApplication's list before it has a window or a layout.
        MyApplication.getInstance().addActivity(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it; binding any earlier would find no views.
        setContentView(getLayout());
        // Assigned before init() so that subclass setup code and the toast helpers already have a
        // context to use.
        context = this;
        mUnBinder = ButterKnife.bind(this);

        // Paired with AppManager.getInstance().finishActivity(this) in onDestroy.
        AppManager.getInstance().addActivity(this);

        Toasts.register(this);
        // init() runs after binding, so subclasses can use their bound views. It runs before
        // EventBus registration, so events posted during init() do not reach this activity.
        init();

        if (isBindEventBusHere()) {
            // EventBus throws if a subscriber that is already registered registers again; this
            // check avoids that exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            onEventComing(messageEvent);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window is not left attached to a
        // destroyed activity.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
        super.onDestroy();
        mUnBinder.unbind();
        AppManager.getInstance().finishActivity(this);
        // isBindEventBusHere() is read again here. It must return the same value as it did in
        // onCreate, or the activity stays registered after it is destroyed.
        if (isBindEventBusHere()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    // 设置标题
    public void setTitleListener(int id) {
        // The id is looked up in the current layout, so this must be called after onCreate has set
        // the content, for example from init(). An id that is not in the layout gives null, and
        // the next line then throws.
        title = findViewById(id);
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });
        // Both the image and the text forms of the right-hand action lead to the same toRight()
        // hook.
        title.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRight();
            }
        });
        title.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRight();
            }
        });
    }


    protected void toBack() {
        // The keyboard is closed before finishing, so it does not stay open over the screen being
        // returned to.
        StringUtil.Closekeyboard(this);
        finish();
    }

    /**
     * Hook for the title's right-hand action; it does nothing unless a subclass overrides it.
     */
    protected void toRight() {

    }


    // 绑定生命周期 防止内存泄漏
    public <T> Observable.Transformer<T, T> applySchedulers() {
        // Used as observable.compose(applySchedulers()). The subscription is cut when the activity
        // reaches DESTROY, so late results do not reach a dead screen. Work is subscribed on the
        // io pool and delivered on the main thread.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    public View getContentView() {
        // getRootView() climbs from the content frame to the window's top view. The result is the
        // whole decor rather than just the layout from getLayout().
        return findViewById(android.R.id.content).getRootView();
    }

    /**
     * Layout resource id that onCreate passes to setContentView before anything else runs.
     */
    protected abstract int getLayout();

    // 初始化页面
    protected abstract void init();

    // 事件总线返回
    protected void onEventComing(MessageEvent eventCenter) {

    }

    // 是否用到EventBus
    protected boolean isBindEventBusHere() {
        // Defaults to false, so a subclass gets EventBus events only if it overrides this to
        // return true.
        return false;
    }

    /**
     * 显示等待框
     **/
    @TargetApi(11)
    public void showWaitDialog() {
        // runOnUiThread lets background callers show the dialog; on the UI thread the runnable
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is built only when none is showing. Repeated calls while it is
                // visible therefore keep the single dialog instead of stacking several.
                if (null == waitDialog || !waitDialog.isShowing()) {
                    waitDialog = new ProgressDialog(
                            BaseActivity.this,
                            R.style.dialog);
                    // 标题为旋转style
                    waitDialog
                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // 点击外部不可以取消
                    waitDialog.setCanceledOnTouchOutside(false);

                    // A spinning ImageView takes the place of the ProgressDialog's own layout.
                    ImageView view = new ImageView(BaseActivity.this);
                    // 布局
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(params);

                    // 动画
                    Animation circle_anim = AnimationUtils.loadAnimation(
                            BaseActivity.this, R.anim.rotate);
                    // ImageView显示出来
                    view.startAnimation(circle_anim);
                    // animation开始
                    circle_anim.start();
                    // 设置内部的图片
                    view.setImageResource(R.drawable.loading);

                    // dialog显示
                    waitDialog.show();
                    // setContentView comes after show(), because the dialog builds its own layout
                    // when first shown, and that would replace a view set earlier.
                    waitDialog.setContentView(view);
                }
            }
        });
    }

    /**
     * 隐藏等待框
     **/
    public void dismissWaitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reference is dropped only after a dismissal. A dialog that exists but is not
                // showing is simply replaced on the next showWaitDialog call.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    waitDialog = null;
                }
            }
        });
    }

    /**
     * 状态栏颜色沉浸
     **/
    @SuppressLint("InlinedApi")
    private void initChenQinShi() {
        // Below KitKat the system bars are left unchanged. On Lollipop and later, the translucent
        // flags are cleared, content is laid out behind the status and navigation bars, and both
        // bars are painted directly. On KitKat, which has no bar colour setter, the bars are made
        // translucent and SystemBarTintManager draws the colour beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Translucent status bar
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.black_xml_bg));
                window.setNavigationBarColor(getResources().getColor(R.color.black_xml_bg));
            } else {
                Window window = getWindow();
                // 通知栏所需颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // 预置咯按钮的颜色
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintResource(R.color.black_xml_bg);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setNavigationBarTintResource(R.color.black_xml_bg);
            }
        }
    }


    /**
     * 显示提示
     **/
    public void showShort(final int message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One Toast is kept and updated in place. Quick successive messages replace the
                // visible text instead of queuing one toast after another.
                if (mToast == null) {
                    // getText resolves the string resource, and the "" + turns the CharSequence
                    // into a String. An id that is not a string resource throws
                    // Resources.NotFoundException.
                    mToast = Toast.makeText(context,
                            "" + getText(message),
                            Toast.LENGTH_SHORT);
                } else {
                    mToast.setText("" + getText(message));
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    public void showShort(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(context, message,
                            Toast.LENGTH_SHORT);

                } else {
                    // On this update path a null message is shown as the text "null", because of
                    // the string concatenation.
                    mToast.setText("" + message);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }


    /**
     * Hook for subclasses to react to a failed request; it does nothing here.
     */
    protected void onRequestError(int errorCode, String msg) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so moves and releases within the same gesture do not repeat
        // the check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The focused view and the touch position decide whether the keyboard is hidden;
            // EditTextUtil makes that decision.
            if (EditTextUtil.isShouldHideSoftKeyBoard(v, ev)) {
                EditTextUtil.hideSoftKeyBoard(v.getWindowToken(), this);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }
}
