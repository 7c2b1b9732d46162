package com.welmenix.solnenia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Not a test of its own: AppHost runs it through JUnitCore so that Robolectric's runner sets up the sandbox. */
/** Graphics mode: AppHost sets -Drobolectric.graphicsMode (NATIVE where the native runtime has a library for this OS/arch). */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no launcher activity in the manifest");
        start(main.setClassName(ctx, ri.activityInfo.name));
        println("started " + ri.activityInfo.name);

        String stepsFile = System.getProperty("app.steps");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                stepsFile != null ? new FileInputStream(stepsFile) : System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            println("> " + line);
            String[] p = line.split("\\s+", 3);
            try {
                if (!step(p)) break;
            } catch (RuntimeException e) {
                println("! " + e);
            }
        }
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
    }

    private boolean step(String[] p) throws Exception {
        switch (p[0]) {
            case "quit": return false;
            case "tree": dump(decor(), 0); break;
            case "click": click(view(p.length > 2 ? p[1] + " " + p[2] : p[1])); settle(); break;
            case "type": ((TextView) view(p[1])).setText(p.length > 2 ? p[2] : ""); settle(); break;
            case "text": println(String.valueOf(((TextView) view(p[1])).getText())); break;
            case "back": back(); break;
            case "shot": shot(p[1]); break;
            case "idle": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); settle(); break;
            case "activity": println(current().getClass().getName()); break;
            default: println("? unknown step; steps: tree | click ID-OR-TEXT | type ID TEXT | text ID | back | shot FILE.png | idle | activity | quit");
        }
        return true;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs pending main-looper work and follows startActivity / finish of the current activity. */
    private void settle() throws ClassNotFoundException {
        // network replies arrive from background threads: give them a moment to post to the main looper
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(60); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) start(next);
        if (current().isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void back() throws ClassNotFoundException {
        current().onBackPressed();
        if (current().isFinishing() && stack.size() == 1) { println("(app finished)"); return; }
        settle();
    }

    private Activity current() { return stack.peek().get(); }
    private View decor() { return current().getWindow().getDecorView(); }

    private View view(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = id == 0 ? null : decor().findViewById(id);
        if (v == null) {
            // a tap on a text lands on the nearest clickable view that holds it
            v = byText(decor(), idName);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        }
        if (v == null) throw new IllegalArgumentException("no view with id or text " + idName);
        return v;
    }

    /** A click; a view that takes taps by its touch handling alone (a guide laid over the window) gets a touch at its centre. */
    private void click(View v) {
        if (v.hasOnClickListeners() || v instanceof CompoundButton || !v.isShown()) {
            v.performClick();
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first shown TextView whose text is the given one (spaces as in the step). */
    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException e) { sb.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        println(sb.toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(String file) throws Exception {
        View root = decor();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) println("(legacy graphics: the picture is not drawn)");
        println("saved " + file + " " + b.getWidth() + "x" + b.getHeight());
    }

    private static void println(String s) { System.out.println(s); System.out.flush(); }
}
