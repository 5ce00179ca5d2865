package com.evdatix.qtt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.utils.sharedpreferences.SharedPreferencesUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.evdatix.qtt.widget.dialog.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: the stand-in server, screens started as the app starts them, waits. */
public final class Driver {
    public static final String USER = "zhangwei";
    public static final String PASSWORD = "Demo@2024";

    private Driver() {
    }

    /**
     * A fresh install whose user allowed the caller-ID overlay: the app's settings are cleared (they
     * live in a static that outlasts each test), the stand-in company server is started (once per JVM)
     * and the app's main-URL setting points at it.
     */
    public static String pointAppAtServer() {
        SharedPreferencesUtil.removeAll();
        ShadowSettings.setCanDrawOverlays(true);
        // screens an earlier test's timers started are not this test's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        System.setProperty("stubserver.port", System.getProperty("stubserver.port", "0"));
        String url;
        try {
            url = StubServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        UserShared.setMainUrl(url);
        ApiRetrofit.apiRetrofit = null;
        AppConstant.setMainUrl(url);
        return url;
    }

    /** Runs the main looper until the condition holds; the app's requests and timers run on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for what the app shows once its replies arrived (see waitForReplies), then closes the screens the test
     * opened. Tests call it in their @After, so that no reply, timer or event subscription of a test reaches into
     * the next one. What a screen's timer posted while it closed is not run: Robolectric's reset clears the main
     * looper (the attendance clock's tick posted as its fragment closes would find the fragment's views gone).
     */
    public static void settle() {
        try {
            waitForReplies();
        } finally {
            for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
            opened.clear();
        }
    }

    /**
     * Waits until no request or timer task of the app is pending, the main looper ran what the replies posted,
     * and the clock moved past the loading dialogs' delayed dismiss so that none shows.
     */
    public static void waitForReplies() {
        okhttp3.OkHttpClient client = ApiRetrofit.apiRetrofit == null ? null : field(ApiRetrofit.apiRetrofit, "client");
        int[] quiet = {0};
        waitFor("the app's replies", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            boolean idle = (client == null || client.dispatcher().runningCallsCount() == 0)
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Driver::loadingShown)
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(Driver::timerPending);
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /**
     * A loading dialog that shows on a screen still alive. A device closes the windows of a destroyed screen, while
     * Robolectric keeps such a dialog showing (a rotated list's old page skips its dismiss while the page that
     * replaced it, with the same view model, loads again).
     */
    private static boolean loadingShown(Dialog d) {
        Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return d instanceof LoadingDialog && d.isShowing() && !(c instanceof Activity && ((Activity) c).isDestroyed());
    }

    /** A java.util.Timer of the app (the login screens' delayed logins) whose task has yet to run. */
    private static boolean timerPending(Thread t) {
        return t.getName().startsWith("Timer-") && t.getState() == Thread.State.TIMED_WAITING;
    }

    /** Waits for the next activity the app starts and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + started[0].getComponent());
        }
        return show(opened(Robolectric.buildActivity(expected, started[0])));
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return show(opened(Robolectric.buildActivity(cls)));
    }

    /** The screens a test opened, closed by settle() (they stay subscribed to the app's static EventBus till then). */
    private static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private static <T extends Activity> T opened(ActivityController<T> controller) {
        opened.add(controller.setup());
        return controller.get();
    }

    /** Destroys a screen the app finished, as a device does once it has closed. */
    public static void close(Activity screen) {
        opened.removeIf(c -> c.get() == screen && c.pause().stop().destroy() != null);
    }

    /** Hands a started intent to the running screen that it reuses (singleTask). */
    public static void newIntent(Activity screen, Intent intent) {
        opened.stream().filter(c -> c.get() == screen).forEach(c -> c.newIntent(intent));
    }

    /** The first shown view that holds exactly that text. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Writes a small picture as a JPEG file, as a camera or an album would hand it over. */
    public static void jpeg(File f) {
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        write(f, b);
    }

    /** A photo as large as a phone camera's, over the 200 KB from which the app compresses a picture before its upload. */
    public static void photo(File f) {
        int[] pixels = new int[600 * 600];
        java.util.Random noise = new java.util.Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | noise.nextInt(0x1000000);
        write(f, Bitmap.createBitmap(pixels, 600, 600, Bitmap.Config.ARGB_8888));
    }

    private static void write(File f, Bitmap b) {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A screen's private state that no view shows yet. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The texts a user sees on the screen. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static int shots;

    /**
     * Prints which screen shows and its texts; with -Dscreens=DIR also writes a PNG of it there (drawn
     * only under -Drobolectric.graphicsMode=NATIVE).
     */
    public static <T extends Activity> T show(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts(activity));
        String dir = System.getProperty("screens");
        if (dir != null) {
            View root = activity.getWindow().getDecorView();
            int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            new File(dir).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName())))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    /** Logged in as the app leaves a user after a login: saved credentials, then the launcher logs in by itself. */
    public static com.evdatix.qtt.ui.activity.MainFrameActivity logIn() {
        return logIn(USER);
    }

    /** Logged in as that user of the stand-in (each has the same password). */
    public static com.evdatix.qtt.ui.activity.MainFrameActivity logIn(String user) {
        UserShared.setIsAgree(true);
        UserShared.setLoginAccount(user);
        UserShared.setLoginPassword(PASSWORD);
        start(com.evdatix.qtt.ui.activity.LaunchActivity.class);
        return next(com.evdatix.qtt.ui.activity.MainFrameActivity.class);
    }
}
