package com.pelvobex.friend.sincerely.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.pelvobex.friend.sincerely.friend.utils.SharedpreferencesUtils;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import apiserver.Store;

/** What the tests share: waiting for the server's answers, signing a user in, reading the screen. */
public final class TestSupport {

    private TestSupport() {
    }

    public static ApiServer server() {
        return ApiServer.start();
    }

    /** Runs the main looper until the condition holds (the server's answer has come back), or fails. */
    public static void idleUntil(Callable<Boolean> condition) {
        // The budget is 10 s of real time. The condition is checked right after the first idle, so
        // one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // idle() runs only tasks due now and does not move the looper clock. Delayed posts
                // and animations need animateUntil.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an Error, which the catch below does not wrap.
                    fail("condition not met in 10 s");
                }
                // The pause gives network threads real time to deliver replies.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** As idleUntil, but moves the main looper's clock on too, so that animations (a pull to refresh) run. */
    public static void animateUntil(Callable<Boolean> condition) {
        idleUntil(() -> {
            // Each round moves the clock 100 ms, so a 300 ms animation finishes within three
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Lets the main looper run for a while of real time, so that requests in flight come back. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A new account on the server, signed in on this device as the log-in screens do it. */
    public static Store.User signIn(String mobile) {
        Store.User user;
        synchronized (server()) {
            user = server().store.createUser(mobile);
        }
        // Writes the same "orderstation" preferences and SpUtil fields the log-in screens write.
        // Call this before building the activities whose requests need the user.
        SharedpreferencesUtils prefs = new SharedpreferencesUtils(RuntimeEnvironment.getApplication(), "orderstation");
        prefs.setString("token", user.token);
        prefs.setString("phone", user.mobile);
        prefs.setInt("my_id", user.user_id);
        SpUtil.setToken(user.token);
        SpUtil.setUid(user.user_id + "");
        SpUtil.setRongToken(user.rong_token);
        SpUtil.setLogin(true);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", user.token);
        // The token becomes a common header on the OkGo singleton, so every app request made after
        // this carries it.
        OkGo.getInstance().addCommonHeaders(headers);
        return user;
    }

    /**
     * A request to the server's api/v1 endpoints from another device of the user, which must succeed; returns the
     * reply's data where it is an object.
     */
    public static JsonObject call(Store.User user, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // params are name/value pairs. ("group_id", "5", "type", "2") gives two form fields; an
        // odd count throws on the last name.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server().url() + "/api/v1/" + path)
                .header("token", user.token).post(form.build()).build();
        // A fresh OkHttpClient, not the app's OkGo one, so the app's common headers play no part
        // and the request acts as another device.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = server().gson.fromJson(response.body().string(), JsonObject.class);
            // Code 0 means success. On failure the whole reply is the assertion message.
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            // An array or primitive data gives null. List endpoints return an object that wraps a
            // "data" array; rows() reads those.
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page the web view loaded, as the server serves it. */
    public static String page(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page must come from the server; the URL itself is the failure message.
        assertTrue(url, url.startsWith(server().url()));
        // The page is fetched again because Robolectric's WebView loads no content.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a list shows, once laid out. */
    public static List<String> shown(RecyclerView list) {
        // Measure with 0 (unspecified) and a fixed 1000x2000 layout make the list bind the rows
        // that fit. Rows beyond 2000 px are not read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return texts(list);
    }

    /** Taps the list's row at the position, once laid out. */
    public static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row must fall within the 2000 px laid out; otherwise there is no view holder and
        // this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The activity's added fragments, with those nested in them, each after its host. */
    public static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The list grows during the loop, so this indexed loop reaches nested fragments at any
        // depth, where a for-each would throw. Fragments not added are kept but not descended
        // into.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isAdded()) {
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
        }
        return all;
    }

    /** The last added fragment with the tag, nested ones included, or null. */
    public static Fragment fragment(FragmentActivity activity, String tag) {
        Fragment found = null;
        for (Fragment fragment : fragments(activity)) {
            // The last match wins, so with duplicate tags a nested fragment beats its host.
            if (tag.equals(fragment.getTag()) && fragment.isAdded()) {
                found = fragment;
            }
        }
        return found;
    }

    /** The next activity the app started, or fails. */
    public static Intent nextStarted() {
        // Each call takes one intent off the queue of started activities, so calls must follow the
        // order the app started them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        return intent;
    }

    /** The texts of the visible text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> texts) {
        // A hidden or gone view is skipped along with its whole subtree, even children marked
        // visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
