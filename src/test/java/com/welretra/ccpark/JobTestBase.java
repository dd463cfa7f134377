/*
 * Gives each Robolectric job test a freshly started app that talks to a StubServer on a free
 * loopback port, plus helpers that drive screens the way a user does. startServer clears static
 * state in ToastUtils and EventBus, points ServerConfig.baseUrl at the new server and grants
 * permissions; stopServer shuts the server down. Tests start activities, act on views, then call
 * waitUntil, which keeps idling the main looper until a condition holds or ten seconds pass, so
 * HTTP answers posted there get delivered. The field helper reaches private fields of the HTTP
 * client, the toast helper and XRecyclerView, so tests can read or force their state.
 */
package com.welretra.ccpark;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;
import com.welretra.ccpark.view.activity.LoginActivity;

import library.App.ServerConfig;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.tools.core.SharedPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each job test against a fresh stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /**
     * Created anew in each startServer and stopped in stopServer; subclasses use it to seed data
     * and read it back, such as balances and parked cars.
     */
    protected StubServer server;

    /** Each test is a fresh app start, as in a new process: no toast clock, no subscribers left from the last test. */
    @Before
    public void startServer() throws Exception {
        // Sets the static lastToastTime to zero, so no toast timing from the previous test carries
        // into this one.
        field(ToastUtils.class, "lastToastTime").setLong(null, 0);
        // With EventBus's default instance cleared, the next getDefault builds a new bus, so
        // activities left from earlier tests that never unregistered get none of this test's
        // events.
        field(EventBus.class, "defaultInstance").set(null, null);
        server = new StubServer();
        // start(0) lets the server pick a free port and returns it. The trailing slash matters
        // because paths are appended directly, as call does with "zjtc-park-app/".
        ServerConfig.baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
        // The user allows what the app asks for on its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // Runs after every test, so each test gets its own port and fresh data.
        server.stop();
    }

    /** Whether the app's HTTP client has no call in flight (each answer is then posted to the main looper). */
    protected static boolean httpIdle() throws Exception {
        // runningCallsCount is also zero before a request has been enqueued, so callers pair it
        // with another condition or wait for earlier work first.
        return ((OkHttpClient) field(HttpClient.class, "okHttpClient").get(null)).dispatcher().runningCallsCount() == 0;
    }

    /**
     * The user scrolls a list screen to its end twice, first while no server answers, then while one
     * answers without a list: the failed page is asked for again, the list stops loading after the
     * failure, and the answer without a list ends the paging.
     */
    protected void laterPageAskedAgainAfterFailure(Activity screen, String pageTwoPath) throws Exception {
        // The id is fixed, so the screen passed in must lay out an XRecyclerView with
        // R.id.xrecycleview.
        final XRecyclerView list = screen.findViewById(R.id.xrecycleview);
        // The first page must finish loading before the base URL is swapped, or its answer could
        // be asked of the wrong server.
        waitUntil(JobTestBase::httpIdle);
        // Restored in the finally block, so the rest of the test reaches the StubServer again.
        String real = ServerConfig.baseUrl;
        final List<String> asked = new ArrayList<>();
        // Port 0 picks a free port. The server starts only after the failed page, so the first
        // scroll cannot reach it.
        HttpServer noList = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noList.createContext("/", ex -> {
            // Every path asked for is recorded; only the first is checked, as the page asked for
            // again after the failure.
            asked.add(ex.getRequestURI().getPath());
            // Code 200 with data holding only total 0 and no list: the answer that must end the
            // paging.
            byte[] body = "{\"code\":200,\"msg\":\"\",\"data\":{\"total\":0}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        // Binding and then closing a ServerSocket leaves a port nothing listens on, so the next
        // request is refused at once instead of timing out.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            // First scroll: the next-page request fails against the closed port.
            scrolledToEnd(list);
            // Waits for the failed call to finish and for loadingMore to be cleared, which shows
            // the list stopped loading after the failure.
            waitUntil(() -> httpIdle() && !loading(list));
            noList.start();
            ServerConfig.baseUrl = "http://127.0.0.1:" + noList.getAddress().getPort() + "/";
            scrolledToEnd(list);
            // asked is filled on the server's thread before the answer is written, so the wait
            // also requires httpIdle, which means the client has finished the call; the idle below
            // then runs the work the answer posted.
            waitUntil(() -> !asked.isEmpty() && httpIdle());
            shadowOf(getMainLooper()).idle();
            // The path is the failure message, so a wrong page shows which one was asked for.
            assertTrue(asked.get(0), asked.get(0).endsWith(pageTwoPath));
        } finally {
            // stop(0) shuts down without waiting for open exchanges; the base URL is restored even
            // when an assertion fails.
            noList.stop(0);
            ServerConfig.baseUrl = real;
        }
    }

    /** What the list does when the user scrolls to its end: it marks itself loading and asks its screen for the next page. */
    private static void scrolledToEnd(XRecyclerView list) throws Exception {
        // Setting loadingMore first puts the list in the state it is in during a real load-more,
        // so only the screen's own handling of the answer can clear it.
        field(XRecyclerView.class, "loadingMore").setBoolean(list, true);
        ((XRecyclerView.LoadingListener) field(XRecyclerView.class, "loadingListener").get(list)).onLoadMore();
    }

    /**
     * Reads the same private flag that scrolledToEnd sets.
     */
    private static boolean loading(XRecyclerView list) throws Exception {
        return field(XRecyclerView.class, "loadingMore").getBoolean(list);
    }

    /** A private field of the app's or a library's class, made readable and writable. */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, so
        // the declaring class must be passed. Static fields are then read or written with a null
        // instance.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The data of an answer of the server to the logged-in user (GET without a body, else POST). */
    protected static String call(String path, String json) throws Exception {
        // Uses a new OkHttpClient rather than the app's, so these calls never count in httpIdle.
        // The token saved under "token" in SharedPrefs goes in the Authorization header.
        Request.Builder request = new Request.Builder().url(ServerConfig.baseUrl + "zjtc-park-app/" + path)
                .header("Authorization", SharedPrefs.getString("token"));
        // A null json makes a GET; any other string, even an empty one, is sent as a POST body.
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // Runs synchronously on the test thread; a body that is not JSON throws JSONException and
        // fails the test.
        JSONObject answer = new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string());
        // Any code other than 200 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 200, answer.getInt("code"));
        // optString gives an empty string when data is absent; an object or array comes back as
        // its JSON text.
        return answer.optString("data");
    }

    /** Lets the main looper run (HTTP answers, posted work) until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) {
        // The ten seconds are wall-clock time, counted from entry.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling first runs work that is already posted, so a condition met by queued work
                // passes on the first round without sleeping.
                shadowOf(getMainLooper()).idle();
                if (condition.call()) return;
                // The pause lets OkHttp threads finish and post their answers, which only the next
                // idle delivers.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition ends the wait at once as a test failure instead of
            // being retried.
            throw new AssertionError(e);
        }
        // Reached only when the deadline passes and the condition was never true.
        fail("condition not reached in 10 s");
    }

    protected <T extends Activity> T start(Class<T> type) {
        // The default intent carries no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked right away.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Logs in through the login screen, as the user does. */
    protected void logIn(String phone, String password) {
        final LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd)).setText(password);
        // The wait below takes the login screen finishing as the sign that login went through.
        login.findViewById(R.id.login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Drops the activities the login flow started, so nextStarted in the test sees only what
        // the test itself triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected void logIn() {
        // The account the StubServer has ready.
        logIn(StubServer.READY_PHONE, StubServer.READY_PASSWORD);
    }

    /** The intent of the activity started last, or null. */
    protected Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every shown TextView below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the recursion stops there; INVISIBLE and GONE
        // both cut it off.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Buttons extend TextView, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, with the parent before its children in child index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException when the view with that id is not a TextView, and
        // NullPointerException when no view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the shown view below root whose text is text, and lets what it posts run. */
    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        // When no visible view shows the text, the test fails with the text named instead of a
        // NullPointerException.
        assertNotNull("no view shows " + text, v);
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** The first shown TextView below v whose text is text, or null. */
    protected static View findText(View v, String text) {
        // Matches the exact, whole text and returns the first hit in depth-first order; hidden
        // subtrees are skipped as in collect.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the type at or below v, or null. */
    protected static <T extends View> T find(View v, Class<T> type) {
        // Unlike findText, this ignores visibility, and the root itself is checked first.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
