package com.welmenix.solnenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solnenia.commonutil.ClickUtils;
import com.welmenix.solnenia.manager.AdManager;
import com.welmenix.solnenia.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, started once on a free port of
 * this machine and named to the app through the solnenia.server property (ServerConfig reads it).
 */
@RunWith(AppTestCase.Runner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    /** Starts the stand-in before Robolectric creates the application, whose start already reads ServerConfig. */
    public static class Runner extends RobolectricTestRunner {
        static {
            if (System.getProperty("solnenia.server") == null) {
                System.setProperty("solnenia.server", StandInServer.start(0).baseUrl());
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts an activity through its whole start-up, as the system would. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** Ends the test's activities, so their threads and event subscriptions don't reach the next test. */
    @After
    public void destroyActivities() {
        // the ad dialog's holder outlives the test's activities
        AdManager.getInstance().dismissAd();
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = launched.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
        // the app's click debounce (ClickUtils) reads the real clock: the next test's first tap must not fall within it
        try {
            Thread.sleep(ClickUtils.DEFAULT_INTERVAL + 100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000; // generous: a CI machine may have two slow cores
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** True while a thread of the app's Rx I/O or OkHttp pools is running (a request is under way). */
    public static boolean requestUnderWay() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getState() == Thread.State.RUNNABLE && t.getName().matches("RxCachedThreadScheduler.*|OkHttp http.*")) {
                return true;
            }
        }
        return false;
    }

    /** Lets app time pass (the splash screen waits before it moves on). */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, started for real; fails when there is none. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent peekStarted(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A page or answer of the stand-in, as text. */
    protected static String get(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Ends a session on the stand-in (its dev endpoint standin/expire): the next call with the token answers returnCode 100. */
    protected static void expireSession(String token) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(System.getProperty("solnenia.server") + "standin/expire?token=" + token).openStream()) {
            in.readAllBytes();
        }
    }
}
