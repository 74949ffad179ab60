/*
 * Base for the app's fragments: subclasses supply a layout id and init, and the base inflates the
 * view, binds ButterKnife, publishes lifecycle events and, when asked, registers with EventBus.
 * Visibility is tracked from both setUserVisibleHint and resume/pause, so onFragmentFirstVisible
 * runs once and onFragmentVisibleChange runs only on a real change. applySchedulers runs Rx work
 * on the io scheduler and delivers on the main thread until the view is destroyed.
 */
package com.bralevo.xiaoyexb.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * fragment基类，与 BaseActivity 对应；在 ViewPager 中每次切到可见时回调 onFragmentVisibleChange
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView, so it is null before the first view is created.
     */
    protected Activity context;
    public Map<String, String> map;

    private Unbinder mUnBinder;
    private Toast mToast;
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so streams composed later
     * still see the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private boolean isFragmentVisible;
    private boolean isFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        context = getActivity();
        mUnBinder = ButterKnife.bind(this, view);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // init runs after binding so the bound views are ready inside it, and before EventBus
        // registration.
        init(savedInstanceState);
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, which could happen when the view is recreated.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            onEventComing(messageEvent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; in that case only the hint is
        // stored, and onResume catches up.
        if (isResumed()) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false hint means another pager page is showing, so resuming alone does not count as
        // becoming visible.
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so the hidden callback fires while the fragment is still
        // resumed.
        changeVisible(false);
        super.onPause();
    }

    private void changeVisible(boolean visible) {
        // Stops duplicate reports: onResume and then setUserVisibleHint(true) both call with true,
        // and the second returns here.
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        // isFirstVisible is cleared before the callback, so first-visible fires once per instance,
        // even across view recreation.
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is emitted first so streams from applySchedulers end before the views are
        // unbound.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Bound views are null after this, so nothing may touch them later.
        mUnBinder.unbind();
    }

    // 绑定生命周期：视图销毁后不再回调
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // bindUntilEvent stops the stream once DESTROY_VIEW is emitted on
                // lifecycleSubject.
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycleSubject.asObservable(), FragmentEvent.DESTROY_VIEW))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    // 第一次可见
    protected void onFragmentFirstVisible() {

    }

    // 可见状态改变
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    // 事件总线返回
    protected void onEventComing(MessageEvent eventCenter) {

    }

    // 是否用到EventBus
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void showShort(String message) {
        // One Toast is reused, so a new message replaces the shown text instead of queuing another
        // toast.
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText("" + message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    // 请求失败的统一处理，与 BaseActivity 相同
    protected void onRequestError(int errorCode, String msg) {

    }
}
