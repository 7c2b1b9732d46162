package com.welmenix.solnenia.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnenia.commonView.MarqueeTextView;
import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.AppTestCase;
import com.welmenix.solnenia.manager.UserInfoManager;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Not a test of its own: AppHost runs it through JUnitCore so that Robolectric's runner sets up the sandbox. */
/** Graphics mode: AppHost sets -Drobolectric.graphicsMode (NATIVE where the native runtime has a library for this OS/arch). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppSession.ShownPopupWindow.class)
public class AppSession {
    private static final String STEPS = "tree | click ID-OR-TEXT | tap X Y | swipe ID left|right|up|down [DP] | row ID N | link TEXT"
            + " | weblink URL | type ID TEXT | text ID | toast | allow | deny | pick FILE... | sms PHONE | expire"
            + " | start CLASS [--es|--ei|--ez NAME VALUE]... | back | shot FILE.png | idle | activity | quit";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The start of each activity that asked for a result, kept until its result goes back. */
    private final Map<Activity, IntentForResult> asked = new HashMap<>();
    /** Permission requests (the system's request intents) not answered yet, with the activity that made each. */
    private final Deque<Object[]> permissionAsks = new ArrayDeque<>();
    /** "Get content" requests (the system picker's) not answered yet, with the activity that made each. */
    private final Deque<Object[]> pickAsks = new ArrayDeque<>();
    private long lastTouch;
    private Canvas frame;
    private boolean ended;

    /** Robolectric's popup shadow records a shown popup but adds no window; this one also adds it, as Android does. */
    @Implements(PopupWindow.class)
    public static class ShownPopupWindow extends ShadowPopupWindow {
        @RealObject private PopupWindow real;

        @Implementation
        @Override
        protected void invokePopup(WindowManager.LayoutParams p) {
            super.invokePopup(p);
            reflector(PopupReflector.class, real).invokePopup(p);
        }

        @ForType(PopupWindow.class)
        public interface PopupReflector {
            @Direct void invokePopup(WindowManager.LayoutParams p);
        }
    }

    @Test
    public void run() throws Exception {
        // a common phone's screen (Robolectric's default is 320x470 dp); -Dapp.qualifiers=... sets others
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp"));
        // the app's storage reports free space as a phone with room does (1 GB; Robolectric reports 0 bytes)
        new File(AppConfig.storageDir).mkdirs();
        ShadowStatFs.registerStats(AppConfig.storageDir, 262144, 262144, 262144);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no launcher activity in the manifest");
        start(main.setClassName(ctx, ri.activityInfo.name), null);
        println("started " + ri.activityInfo.name);

        String stepsFile = System.getProperty("app.steps");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                stepsFile != null ? new FileInputStream(stepsFile) : System.in, StandardCharsets.UTF_8));
        String line;
        while (!ended && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            println("> " + line);
            String[] p = line.split("\\s+", 3);
            try {
                if (!step(p, line.substring(p[0].length()).trim())) break;
            } catch (RuntimeException | IOException e) {
                println("! " + e);
            }
        }
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
    }

    private boolean step(String[] p, String rest) throws Exception {
        switch (p[0]) {
            case "quit": return false;
            case "tree": dump(top(), 0); break;
            case "click": pace(); find(rest, true).performClick(); settle(); break;
            case "tap": tap(Float.parseFloat(p[1]), Float.parseFloat(p[2])); settle(); break;
            case "swipe": swipe(find(p[1], false), p[2].split("\\s+")); break;
            case "row": row(find(p[1], false), Integer.parseInt(p[2])); break;
            case "link": link(rest); break;
            case "weblink": weblink(rest); break;
            case "type": ((TextView) find(p[1], false)).setText(p.length > 2 ? p[2] : ""); settle(); break;
            case "text": println(text(find(p[1], false))); break;
            case "toast": println(ShadowToast.getLatestToast() == null ? "(none)" : ShadowToast.getTextOfLatestToast()); break;
            case "allow": case "deny": answer(p[0].equals("allow")); break;
            case "pick": pick(words(rest)); break;
            case "sms": sms(p[1]); break;
            case "expire": expire(); break;
            case "start": amStart(rest); break;
            case "back": back(); break;
            case "shot": shot(p[1]); break;
            case "idle": frames(2500); settle(); break;
            case "activity":
                println(current().getClass().getName());
                for (View w : windows()) if (w != decor()) println("  under " + windowName(w));
                break;
            default: println("? unknown step; steps: " + STEPS);
        }
        return true;
    }

    /** As `am start -n`: an explicit intent with extras, for an activity the manifest declares (short or full name). */
    private void amStart(String args) throws Exception {
        List<String> a = words(args);
        Context ctx = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (ActivityInfo ai : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (ai.name.equals(a.get(0)) || ai.name.endsWith("." + a.get(0).replaceFirst("^\\.", ""))) names.add(ai.name);
        }
        if (names.size() != 1) throw new IllegalArgumentException("the manifest has " + (names.isEmpty() ? "no activity " + a.get(0) : names));
        if (a.size() % 3 != 1) throw new IllegalArgumentException("start CLASS [--es|--ei|--ez NAME VALUE]...");
        String name = names.get(0);
        Intent intent = new Intent().setClassName(ctx, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 1; i < a.size(); i += 3) {
            String key = a.get(i + 1), value = a.get(i + 2);
            switch (a.get(i)) {
                case "--es": intent.putExtra(key, value); break;
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: throw new IllegalArgumentException("unknown option " + a.get(i) + " (--es, --ei, --ez)");
            }
        }
        ctx.startActivity(intent);
        settle();
    }

    /** The step's words; a quoted one may hold spaces. */
    private static List<String> words(String args) {
        List<String> a = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(args);
        while (m.find()) a.add(m.group(1) != null ? m.group(1) : m.group(2));
        return a;
    }

    private void start(Intent intent, IntentForResult request) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, parcelled(intent)).setup());
        if (request != null && request.requestCode >= 0) asked.put(current(), request);
    }

    /** As on Android, the receiver gets its own copy of an intent and its extras, not the object its sender built. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(AppSession.class.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }

    /** Runs pending main-looper work and follows what the app asked of the system: started and finished activities. */
    private void settle() throws ClassNotFoundException {
        // network replies arrive from background threads: wait while one is on its way (up to 10 s), then let it post to the main looper
        for (int i = 0; i < 8 || i < 150 && AppTestCase.requestUnderWay(); i++) {
            frames(20);
            try { Thread.sleep(60); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        for (boolean changed = true; changed && !ended; ) {
            changed = false;
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult f; (f = shadowOf(current()).getNextStartedActivityForResult()) != null; ) started.add(0, f);
            for (IntentForResult f : started) changed |= open(f);
            // an activity that finished under the top one is destroyed; a finished top one hands back its result
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (c != stack.peek() && c.get().isFinishing()) { it.remove(); c.destroy(); changed = true; }
            }
            if (current().isFinishing()) {
                if (stack.size() == 1) { println("(app finished)"); ended = true; }
                else { finishTop(); changed = true; }
            }
            if (changed) frames(20);
        }
    }

    /** Starts an activity the app asked for, as the system would; false when nothing in the app starts. */
    private boolean open(IntentForResult f) throws ClassNotFoundException {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = f.intent;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissionAsks.add(new Object[] {current(), intent});
            println("(the app asks for " + Arrays.toString(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    + ": allow or deny)");
            return false;
        }
        if (intent.getComponent() == null) {
            ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
            if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && f.requestCode >= 0) {
                pickAsks.add(new Object[] {current(), intent});
                println("(the app asks for a file of type " + offered(intent) + ": pick FILE)");
                return false;
            }
            if (ri == null || !ctx.getPackageName().equals(ri.activityInfo.packageName)) {
                println("(leaves the app: " + intent + ")");
                return false;
            }
            intent = new Intent(intent).setClassName(ctx, ri.activityInfo.name);
        }
        ActivityInfo info;
        try {
            info = ctx.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            println("(not in the manifest: " + intent.getComponent().getClassName() + ")");
            return false;
        }
        // singleTop on top, singleTask anywhere: the running instance gets the intent, those above it end
        for (ActivityController<? extends Activity> c : stack) {
            boolean reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && c == stack.peek();
            if (reuse && c.get().getClass().getName().equals(info.name)) {
                if (c != stack.peek()) {
                    stack.pop().pause().stop().destroy();
                    while (stack.peek() != c) stack.pop().destroy();
                    c.newIntent(parcelled(intent)).restart().resume();
                } else {
                    c.newIntent(parcelled(intent));
                }
                return true;
            }
        }
        start(intent, f);
        return true;
    }

    private void finishTop() {
        ActivityController<? extends Activity> top = stack.pop().pause();
        IntentForResult request = asked.remove(top.get());
        stack.peek().restart();
        if (request != null) {
            shadowOf(current()).receiveResult(request.intent, shadowOf(top.get()).getResultCode(), parcelled(shadowOf(top.get()).getResultIntent()));
        }
        stack.peek().resume();
        top.stop().destroy();
    }

    /** The back key goes to the topmost window: a dialog or popup closes, else the activity handles it. */
    private void back() throws ClassNotFoundException {
        View w = top();
        long t = SystemClock.uptimeMillis();
        w.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        w.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
    }

    /** Answers the oldest pending permission request as the system dialog does, through the activity's result dispatch. */
    private void answer(boolean allow) throws ClassNotFoundException {
        Object[] ask = permissionAsks.poll();
        if (ask == null) { println("(no permission request)"); return; }
        Intent request = (Intent) ask[1];
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        shadowOf((Activity) ask[0]).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle();
    }

    /** Answers the oldest pending "get content" request as the system picker does: the chosen files (several where the app allows them) by address. */
    private void pick(List<String> files) throws ClassNotFoundException {
        Object[] ask = pickAsks.peek();
        if (ask == null) { println("(no file request)"); return; }
        Intent request = (Intent) ask[1];
        if (files.isEmpty() || files.size() > 1 && !request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            throw new IllegalArgumentException("pick FILE" + (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? "..." : " (one file)"));
        }
        List<String> types = offered(request);
        ClipData clip = null;
        for (String name : files) {
            File f = new File(name).getAbsoluteFile();
            if (!f.isFile()) throw new IllegalArgumentException("no file " + f);
            String type = URLConnection.guessContentTypeFromName(f.getName());
            // the picker lists only files of the types asked for
            if (type == null || !types.contains(type) && !types.contains(type.replaceFirst("/.*", "/*")) && !types.contains("*/*")) {
                throw new IllegalArgumentException("the picker offers " + types + ", not " + type);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (clip == null) clip = new ClipData(null, new String[] {type}, item); else clip.addItem(item);
        }
        pickAsks.poll();
        Intent data = new Intent().setData(clip.getItemAt(0).getUri()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (files.size() > 1) data.setClipData(clip);
        shadowOf((Activity) ask[0]).receiveResult(request, Activity.RESULT_OK, data);
        settle();
    }

    /** The types a "get content" request asks for: its extra list, else its type. */
    private static List<String> offered(Intent request) {
        String[] types = request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
        return types != null && types.length > 0 ? Arrays.asList(types) : Collections.singletonList(String.valueOf(request.getType()));
    }

    /** The newest code the stand-in "sent" to the phone or e-mail address (its dev endpoint standin/sms). */
    private static void sms(String to) throws IOException {
        JsonArray inbox = standIn("standin/sms?phone=" + URLEncoder.encode(to, StandardCharsets.UTF_8)).getAsJsonArray("data");
        println(inbox == null || inbox.size() == 0 ? "(no code sent to " + to + ")" : inbox.get(0).getAsJsonObject().get("code").getAsString());
    }

    /** Ends the app's session at the stand-in (its dev endpoint standin/expire): the app's next call is answered returnCode 100. */
    private static void expire() throws IOException {
        String token = UserInfoManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) { println("(not logged in)"); return; }
        println(standIn("standin/expire?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8)).get("msg").getAsString());
    }

    /** A GET to the stand-in the app talks to; its answer's envelope. */
    private static JsonObject standIn(String path) throws IOException {
        try (InputStream in = new URL(System.getProperty("solnenia.server") + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Lets app time pass frame by frame, each frame drawing the shown windows as the display does (scrolls and animations move on in draw). */
    private void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
            if (stack.isEmpty()) continue;
            if (frame == null) frame = new Canvas(Bitmap.createBitmap(Math.max(1, decor().getWidth()), Math.max(1, decor().getHeight()), Bitmap.Config.ARGB_8888));
            for (View w : windows()) w.draw(frame);
        }
    }

    private Activity current() { return stack.peek().get(); }
    private View decor() { return current().getWindow().getDecorView(); }

    /** The current activity's window and the shown windows above it (dialogs, popups, sheets), bottom first. */
    private List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        shown.add(decor());
        for (View w : all.subList(all.indexOf(decor()) + 1, all.size())) {
            Context c = w.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (w.getVisibility() == View.VISIBLE && w.isAttachedToWindow() && (c == current() || !(c instanceof Activity))) shown.add(w);
        }
        return shown;
    }

    private View top() { List<View> w = windows(); return w.get(w.size() - 1); }

    private String windowName(View w) {
        Object window = w.getClass().getSimpleName().equals("DecorView") ? ReflectionHelpers.getField(w, "mWindow") : null;
        return w == decor() ? current().getClass().getName() : window != null ? ((Window) window).getCallback().getClass().getName()
                : String.valueOf(((WindowManager.LayoutParams) w.getLayoutParams()).getTitle());
    }

    /** A view of the topmost window with the id or the text: one shown on screen first, else any; a text's tap goes to its clickable holder. */
    private View find(String key, boolean clickable) {
        View root = top();
        int id = root.getResources().getIdentifier(key, "id", current().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(key, "id", "android");
        final int wanted = id;
        List<View> hits = views(root, v -> wanted != 0 && v.getId() == wanted);
        if (hits.isEmpty()) hits = views(root, v -> v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText())));
        // shown on screen first; then the screen's own view before a list row's (rows repeat their ids)
        View v = null;
        int best = 4;
        for (View h : hits) {
            int rank = (h.isShown() && h.getGlobalVisibleRect(new Rect()) ? 0 : 2) + (inList(h) ? 1 : 0);
            if (rank < best) { best = rank; v = h; }
        }
        if (v == null) throw new IllegalArgumentException("no view with id or text " + key + " in " + windowName(root));
        if (clickable && v.getId() != wanted) while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static boolean inList(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof AdapterView) return true;
        }
        return false;
    }

    private static List<View> views(View v, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), match));
        }
        return out;
    }

    /** The app's click debounce reads the real clock: taps come at a person's pace, at least 1.1 s apart. */
    private void pace() {
        long wait = lastTouch + 1100 - System.currentTimeMillis();
        if (wait > 0) try { Thread.sleep(wait); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        lastTouch = System.currentTimeMillis();
    }

    private void tap(float x, float y) { drag(x, y, x, y, 0, 60); }

    /** A finger on the topmost window: down at (x, y), moves to (toX, toY) in 10 ms steps, stays there hold ms, up. */
    private void drag(float x, float y, float toX, float toY, int moves, long hold) {
        pace();
        View root = top();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= moves; i++) {
            frames(10);
            touch(root, down, MotionEvent.ACTION_MOVE, x + (toX - x) * i / moves, y + (toY - y) * i / moves);
        }
        frames(hold);
        // a finger that rested before it lifts reports no speed: nothing flings on
        if (hold > 200) touch(root, down, MotionEvent.ACTION_MOVE, toX, toY);
        touch(root, down, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchPointerEvent(e);
        e.recycle();
    }

    /**
     * A finger dragged over the shown part of the view. Across it, flung ("left": a pager's next page); along it
     * ("up": a list's later rows), DP dp or 70% of its height, resting before it lifts, so the content moves by the drag.
     */
    private void swipe(View v, String[] how) throws ClassNotFoundException {
        Rect r = onScreen(v);
        boolean across = how[0].matches("left|right");
        if (!across && !how[0].matches("up|down")) throw new IllegalArgumentException("swipe ID left|right|up|down [DP]");
        float length = how.length > 1 ? Float.parseFloat(how[1]) * v.getResources().getDisplayMetrics().density
                : (across ? r.width() : r.height()) * 0.7f;
        float from = (across ? r.exactCenterX() : r.exactCenterY()) + length / 2, to = from - length;
        if (how[0].matches("right|down")) { float t = from; from = to; to = t; }
        if (across) drag(from, r.exactCenterY(), to, r.exactCenterY(), 10, 10);
        else drag(r.exactCenterX(), from, r.exactCenterX(), to, 10, 300);
        frames(600); // the page settles
        settle();
    }

    /** Scrolls the list to its n-th item (from 1) and taps the middle of that row, as a finger would. */
    private void row(View list, int n) throws ClassNotFoundException {
        boolean recycler = list instanceof RecyclerView;
        int count = recycler ? ((RecyclerView) list).getAdapter().getItemCount() : ((AdapterView<?>) list).getCount();
        if (n < 1 || n > count) throw new IllegalArgumentException("no row " + n + " (the list holds " + count + ")");
        if (recycler) ((RecyclerView) list).scrollToPosition(n - 1);
        else ((AdapterView<?>) list).setSelection(n - 1);
        frames(50);
        View item = recycler ? ((RecyclerView) list).getLayoutManager().findViewByPosition(n - 1)
                : ((AdapterView<?>) list).getChildAt(n - 1 - ((AdapterView<?>) list).getFirstVisiblePosition());
        if (item == null) throw new IllegalArgumentException("row " + n + " is not laid out");
        Rect r = onScreen(item);
        tap(r.exactCenterX(), r.exactCenterY());
        settle();
    }

    /** Scrolls the view's scrolling parents until it is on screen, as a finger would first; its shown part in the window. */
    private Rect onScreen(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frames(50);
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new IllegalArgumentException("the view is not on screen");
        return r;
    }

    /** Taps the middle of the clickable span with that text in a text view of the topmost window. */
    private void link(String text) throws ClassNotFoundException {
        for (View v : views(top(), v -> v.isShown() && v instanceof TextView && ((TextView) v).getText() instanceof Spanned)) {
            TextView tv = (TextView) v;
            Spanned s = (Spanned) tv.getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                int a = s.getSpanStart(span), b = s.getSpanEnd(span), mid = (a + b) / 2;
                Layout l = tv.getLayout();
                if (!s.subSequence(a, b).toString().trim().equals(text) || l == null) continue;
                int line = l.getLineForOffset(mid);
                int[] at = new int[2];
                tv.getLocationInWindow(at);
                tap(at[0] + tv.getTotalPaddingLeft() - tv.getScrollX() + (l.getPrimaryHorizontal(a) + l.getPrimaryHorizontal(mid)) / 2,
                        at[1] + tv.getTotalPaddingTop() - tv.getScrollY() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no link " + text + " in " + windowName(top()));
    }

    /** A link tapped in the shown web view: its WebViewClient takes the address (relative to the page) as on a tap; one it lets through loads in the view. */
    private void weblink(String url) throws Exception {
        List<View> shown = views(top(), v -> v instanceof WebView && v.isShown());
        if (shown.isEmpty()) throw new IllegalArgumentException("no web view shown in " + windowName(top()));
        WebView web = (WebView) shown.get(0);
        Uri uri = Uri.parse(web.getUrl() == null ? url : URI.create(web.getUrl()).resolve(url).toString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        pace();
        // with no client of its own, the web view hands a link to the system (a browser)
        if (client == null) current().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        else if (!client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
                @Override public Uri getUrl() { return uri; }
                @Override public boolean isForMainFrame() { return true; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return true; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            })) web.loadUrl(uri.toString());
        settle();
    }

    /** A text view's text, or the line a marquee (a surface view) scrolls. */
    private static String text(View v) {
        return String.valueOf(v instanceof MarqueeTextView ? ReflectionHelpers.getField(v, "text") : ((TextView) v).getText());
    }

    /** Each view with its id, text, checked state or loaded address, and its place in the window (what `tap` takes). */
    private void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name = "0x" + Integer.toHexString(v.getId());
            // an id set in code (no package byte) names no resource
            try { if ((v.getId() >>> 24) != 0) name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { /* none */ }
            sb.append(" #").append(name);
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " checked" : " unchecked");
        if (v instanceof WebView) sb.append(" url=").append(((WebView) v).getUrl());
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        sb.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        println(sb.toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** The shown windows drawn one over the other where the window manager places them, dimmed behind a dialog. */
    private void shot(String file) throws Exception {
        View base = decor();
        Bitmap b = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        for (View w : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != base && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, w.getWidth(), w.getHeight(),
                    new Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(w == base ? 0 : at.left, w == base ? 0 : at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) println("(legacy graphics: the picture is not drawn)");
        println("saved " + file + " " + b.getWidth() + "x" + b.getHeight());
    }

    private static void println(String s) { System.out.println(s); System.out.flush(); }
}
