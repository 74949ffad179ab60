/*
 * Runs the app's launcher screen once under Robolectric as a runnable example. start() picks one
 * of two nested JUnit classes according to the host platform, runs it through JUnitCore, prints
 * each failure's trace and then asserts success. Plain starts StubServer and points the app at it
 * through the xiaoyexb.baseUrl system property. It then launches whatever activity the package
 * manager reports as the launcher, pumps the main looper for five seconds, prints the visible
 * texts and calls screenshot. Native inherits that whole flow and overrides only screenshot, so
 * that it renders the decor view into a PNG.
 */
package com.bralevo.xiaoyexb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the stand-in server, launches the manifest's launcher activity with its MAIN
 * intent, waits for the first screen, prints its visible texts and writes target/start.png. Not part of
 * `mvn test`'s run (its name is no test's). NATIVE graphics has no Linux Arm build here: there it runs without
 * and writes no PNG.
 */
public class StartExample {
    @Test
    public void start() {
        // True only on Linux with an aarch64 or arm64 architecture; String.matches needs the whole
        // value to match, so a value such as armv7l does not count.
        boolean arm = System.getProperty("os.arch").matches("aarch64|arm64") && System.getProperty("os.name").startsWith("Linux");
        // Running the nested class through JUnitCore lets its own runner and annotations apply;
        // choosing Plain avoids the NATIVE graphics mode that Native declares.
        Result result = new JUnitCore().run(arm ? Plain.class : Native.class);
        // JUnitCore collects failures into the Result instead of throwing them, so without this
        // loop only a bare assertion failure would show.
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Plain {
        @Test
        public void launch() throws Exception {
            // The server starts first so that baseUrl() can supply its address; the finally block
            // stops it whether the launch succeeds or throws.
            StubServer server = StubServer.start();
            // Set before the activity is built, so it is already in place for anything that reads
            // it while the first screen starts.
            System.setProperty("xiaoyexb.baseUrl", server.baseUrl());
            try {
                Context app = RuntimeEnvironment.getApplication();
                // getLaunchIntentForPackage returns the manifest's MAIN/LAUNCHER intent, or null
                // if the package declares none, in which case the next line throws.
                Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                // asSubclass throws ClassCastException if the named component is not an Activity.
                Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() drives create, start, post-create, resume and visible, so the window has
                // a decor view to inspect afterwards.
                Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
                // A fixed five-second wall-clock window rather than a single idle: the main looper
                // is drained every 20 ms, so work posted from other threads during that time also
                // runs.
                long until = System.currentTimeMillis() + 5000;
                while (System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== " + launcher.getName() + " shows:");
                printTexts(root);
                screenshot(root);
            } finally {
                server.stop();
            }
        }

        /**
         * Native overrides this method; here it only reports that no image is written.
         */
        void screenshot(View root) throws Exception {
            System.out.println("(no PNG written: NATIVE graphics can't load on this machine)");
        }
    }

    /**
     * NATIVE graphics mode makes Bitmap and Canvas really rasterize, which writing the PNG needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Native extends Plain {
        @Override
        void screenshot(View root) throws Exception {
            // Uses the laid-out size of the decor view; a zero width or height would make
            // createBitmap throw IllegalArgumentException.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // A relative path resolved against the working directory; if the target directory does
            // not exist, FileOutputStream throws FileNotFoundException.
            File png = new File("target/start.png");
            try (FileOutputStream os = new FileOutputStream(png)) {
                // The quality argument of 100 is ignored for PNG, which is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("wrote " + png.getPath());
        }
    }

    /**
     * Walks the view tree depth-first, printing each non-empty TextView text in child order,
     * indented by two spaces.
     */
    static void printTexts(View v) {
        // Stops at a view that is hidden, either itself or through an ancestor, or that has no
        // visible area on screen; nothing beneath such a view is printed either.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
