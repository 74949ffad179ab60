/*
 * Turns each page's lifecycle callbacks into a stream of ActivityEvent values that RxLifecycle can
 * use to end requests at a chosen event. Pages get this by extending the class, and lifecycle()
 * hands out a read-only view of the subject.
 */
package com.bralevo.xiaoyexb.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * 页面基类的父类：发出自身生命周期事件，供 RxLifecycle 绑定请求
 */
public abstract class MyAutoLayoutActivity extends AppCompatActivity {

    /**
     * A BehaviorSubject replays the latest event, so a subscriber that arrives after onResume
     * still learns that the page is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events go out before super runs, so bound work stops while the page is still
        // intact. Setup events go out after super.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
