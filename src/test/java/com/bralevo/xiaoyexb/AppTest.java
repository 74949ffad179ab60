package com.bralevo.xiaoyexb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.LoginBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stubserver.StubServer;
import sun.bob.mcalendarview.vo.DateData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** Lets the given time pass on the main looper, then settles. */
    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The Intent of the screen `from` started last, asserted to be of the given class. */
    protected static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen `from` started last, asserted to be of the given class, launched with its Intent. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return launch(screen, next(from, screen));
    }

    /** The text of the screen's TextView. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView within the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's EditText. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The latest toast's text. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's row at the position, the list scrolled to it and laid out: its item view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of the TextView in the list's row at the position. */
    protected String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** A finger swipes the list up by 300 pixels and the gesture is cancelled (no fling). */
    protected void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        for (int step = 1; step <= 6; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100, 350 - step * 50, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_CANCEL, 100, 50, 0));
        settle();
    }

    /** A finger drags the list up until its end comes into view (a footer's paging delay is the caller's to let pass). */
    protected void dragToEnd(RecyclerView list) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) swipeUp(list);
    }

    protected static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 40; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Pull-to-refresh: the list is pulled down and let go. */
    protected void pull(SwipeRefreshLayout layout) {
        drag(layout, 100, 900);
        // The spinner then animates into place and, at the animation's end, calls the listener; Robolectric
        // draws no frames, so the animation is ended here as the last frame would.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() == null) continue;
            try {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** Opens the screen's sex filter (ll_all) and taps the option; the popup, left open as the app leaves it, is returned. */
    protected PopupWindow pickSex(Activity screen, int option) {
        click(screen.findViewById(R.id.ll_all));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(option));
        return popup;
    }

    /** seed.json, which the stand-in server starts from. */
    protected static JsonObject seed() throws IOException {
        try (FileReader in = new FileReader("stubs/server/seed.json")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** The seed's type of each student-day (1 present, 2 leave, 3 absent), keyed "stuId@daysAgo": a leave outweighs the day's record. */
    protected static Map<String, Integer> dayTypes(JsonObject seed) {
        Map<String, Integer> types = new HashMap<>();
        for (JsonElement r : seed.getAsJsonArray("records")) {
            JsonArray rec = r.getAsJsonArray();
            types.put(rec.get(0).getAsInt() + "@" + rec.get(1).getAsLong(), rec.get(2).getAsInt());
        }
        for (JsonElement l : seed.getAsJsonArray("leaves")) {
            for (JsonElement day : l.getAsJsonObject().getAsJsonArray("daysAgo")) {
                types.put(l.getAsJsonObject().get("stuId").getAsInt() + "@" + day.getAsLong(), 2);
            }
        }
        return types;
    }

    /** Taps the day's DayCell in the calendar (a cell of the day's own month where there is one, else a neighbour's greyed one). */
    protected void clickDay(View calendar, LocalDate day) {
        View cell = dayCell(calendar, day, null);
        assertNotNull("no cell for " + day, cell);
        click(cell);
    }

    private static View dayCell(View v, LocalDate day, View found) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = dayCell(((ViewGroup) v).getChildAt(i), day, found);
        } else if (v.getClass().getSimpleName().equals("DayCell")) {
            DateData d = ReflectionHelpers.getField(v, "date");
            if (d.getYear() == day.getYear() && d.getMonth() == day.getMonthValue() && d.getDay() == day.getDayOfMonth()
                    && (found == null || ReflectionHelpers.<Boolean>getField(v, "inMonth"))) found = v;
        }
        return found;
    }
}
