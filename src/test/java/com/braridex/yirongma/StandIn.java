package com.braridex.yirongma;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/**
 * The tests' way to the stand-in back end (stubs/server), which runs once per JVM, outside
 * Robolectric's sandbox, on ports 80 and 443.
 */
public final class StandIn {

    private StandIn() {
    }

    private static Class<?> server() throws Exception {
        return Class.forName("standin.StandInServer", true, ClassLoader.getSystemClassLoader());
    }

    private static boolean resolved;

    /**
     * Starts the stand-in if it is not running, with its data file's data.
     */
    public static void fresh() {
        try {
            server().getMethod("ensureStarted").invoke(null);
            server().getMethod("reset").invoke(null);
            if (!resolved) {
                resolveHosts();
                resolved = true;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks up each host of stubs/hosts once, here. The JDK reads that file through an
     * interruptible channel, and Volley interrupts its threads when a screen restarts the queue
     * (SendpushMessageActivity does): a lookup made by such a thread fails and is cached as
     * failed. With -Dsun.net.inetaddr.ttl=-1 (pom.xml) the answers found here are kept.
     */
    private static void resolveHosts() throws Exception {
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/hosts"))) {
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length && !line.trim().startsWith("#"); i++) {
                java.net.InetAddress.getByName(parts[i]);
            }
        }
    }

    /**
     * One list of the stand-in's live data (merchants, stores, ...).
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> data(String key) {
        try {
            Field f = server().getDeclaredField("data");
            f.setAccessible(true);
            Object list = ((Map<String, Object>) f.get(null)).get(key);
            return list == null ? new java.util.ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) list;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * While down, the stand-in closes every connection unanswered.
     */
    public static void down(boolean down) {
        try {
            server().getField("down").setBoolean(null, down);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next request to the path gets this text as its reply.
     */
    @SuppressWarnings("unchecked")
    public static void nextReply(String path, String text) {
        try {
            ((Map<String, String>) server().getField("nextReply").get(null)).put(path, text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> find(String key, String field, String value) {
        for (Map<String, Object> m : data(key)) {
            if (value.equals(String.valueOf(m.get(field)))) {
                return m;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, on the clock and in real time, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The next screen the activity starts.
     */
    public static Intent next(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor("a screen after " + activity.getClass().getSimpleName(), () -> {
            started[0] = shadowOf(activity).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Waits for a toast with this text.
     */
    public static void toast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * The main window as signing in as 13800000001 leaves it: the stand-in fresh, and the keys
     * sign-in stores.
     */
    public static com.braridex.yirongma.LMFMainActivity signedInMain() {
        fresh();
        com.braridex.data.utils.SharedPreferencesUtil prefs = com.braridex.data.utils.SharedPreferencesUtil
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.putKey("loginType", "0");
        prefs.putKey("merchantID", "M10001");
        prefs.putKey("mid", "864100000000001");
        prefs.putKey("merchantName", "示例便利店");
        return org.robolectric.Robolectric.buildActivity(com.braridex.yirongma.LMFMainActivity.class).setup().get();
    }

    /**
     * The screen the intent names, created and shown.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static android.widget.ListView list(Activity screen, int id) {
        return (android.widget.ListView) screen.findViewById(id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap; the main looper then runs what the tap posted (ButterKnife takes taps again only
     * after its posted reset has run).
     */
    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What a pull on a refreshable list does: the refresh spinner, then its listener.
     */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout swipe) {
        try {
            Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A pull while the stand-in is down, then one that finds no member: each stops the spinner.
     */
    public static void failedAndEmptyRefreshesStop(com.braridex.yirongma.common.view.MySwipe swipe) {
        down(true);
        pullToRefresh(swipe);
        waitFor("the failed refresh", () -> !swipe.isRefreshing());
        down(false);
        data("members").clear();
        pullToRefresh(swipe);
        waitFor("the empty refresh", () -> !swipe.isRefreshing());
    }

    /**
     * Scrolls the list to its end and lets it come to rest, as a finger would, so the next page loads.
     */
    public static void loadMore(com.braridex.yirongma.common.view.MySwipe swipe, android.widget.ListView list) {
        list.setSelection(list.getCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 100000);
        swipe.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
