package com.bralevo.xiaoyexb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the jobs' tests: the stand-in server, the app pointed at it, screens launched as their callers do. */
@RunWith(AppTest.Host.class)
public abstract class AppTest {
    /**
     * Robolectric, the app's host here, loads no class of a sun.* package in its sandbox, so the calendar
     * (sun.bob.mcalendarview, as the app imports it) would meet Android classes from outside: acquire it too.
     */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                    b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                    b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
                @Override
                public boolean shouldAcquire(String name) {
                    return name.startsWith("sun.bob.") || super.shouldAcquire(name);
                }
            };
        }
    }

    protected StubServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** The app's requests run on Rx's io scheduler; here it counts the tasks not yet done. */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final AtomicInteger running = new AtomicInteger();
    private final Executor io = new Executor() {
        @Override
        public void execute(final Runnable task) {
            running.incrementAndGet();
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        running.decrementAndGet();
                    }
                }
            });
        }
    };

    @Before
    public void startServer() throws Exception {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.from(io);
            }
        });
        server = StubServer.start();
        System.setProperty("xiaoyexb.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        settle();
        for (ActivityController<?> c : launched) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        settle();
        server.stop();
        System.clearProperty("xiaoyexb.baseUrl");
        RxJavaHooks.reset();
        pool.shutdown();
    }

    /** Logs the seed user in as LoginActivity does: the server's token stored in the app. */
    protected void login(int userId) {
        LoginBean bean = new LoginBean();
        bean.setToken(server.store.login(server.store.user(userId)));
        MyApplication.setToken(bean);
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        launched.add(c);
        settle();
        return c.get();
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper until the app's requests are answered and nothing is left to run. */
    protected void settle() {
        long until = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while ((running.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
