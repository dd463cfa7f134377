/*
 * Runs HttpClient against a local HttpServer, with ServerConfig.baseUrl pointed at it, to check
 * how requests are built and how replies are split between onSuccess and onError. The handler
 * records each request's method, path, query, headers and body in volatile fields, and replies
 * from the answers map, which is keyed by path and holds a status, a body and an optional delay.
 * send() makes a fresh BaseProgressDialog whose callbacks store the result, then pumps the main
 * looper until a callback fires or five seconds pass. Instance 0 carries the saved user token;
 * instance 1 carries client credentials.
 */
package library.tools.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import library.App.AppConfig;
import library.App.ServerConfig;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.EventModel;
import rx.Subscription;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private final Map<String, Object[]> answers = new HashMap<>();
    /**
     * Volatile, because the server's handler thread writes these fields and the test thread reads
     * them.
     */
    private volatile String method, query, auth, contentType, body, path;
    private volatile ResponseBean success;
    private volatile String errorMsg;
    private volatile int errorCode;
    private volatile boolean done;

    /**
     * Fields left null, such as password, show that nulls are left out of both the query and the
     * JSON body.
     */
    static class LoginBean extends BaseRequestBean {
        String username;
        String password;
        String grant_type;
    }

    public static class Listener {
        /**
         * A concurrent list, so events added by the bus can be read from the test thread.
         */
        public final List<EventModel> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(EventModel event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                method = exchange.getRequestMethod();
                path = exchange.getRequestURI().getPath();
                query = exchange.getRequestURI().getRawQuery();
                auth = exchange.getRequestHeaders().getFirst("Authorization");
                contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                body = read(exchange.getRequestBody());
                // Every path a test requests needs an answer() registered first.
                Object[] answer = answers.get(path);
                // An optional third element is a delay in milliseconds, which keeps the reply in
                // flight.
                if (answer.length > 2) {
                    sleep((Integer) answer[2]);
                }
                byte[] bytes = ((String) answer[1]).getBytes("UTF-8");
                exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // baseUrl is static, so each test points it at its own new server.
        ServerConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void envelopeCode200IsSuccessWithDataAsJsonTextElseError() {
        answer("a/list", 200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[1,2]}}");
        send(0, bean("a/list", null, new BaseRequestBean()));
        // With envelope code 200, the data object reaches onSuccess as JSON text rather than as a
        // parsed object.
        assertEquals("{\"list\":[1,2]}", success.getData());
        assertEquals("ok", success.getMsg());

        answer("a/sign", 200, "{\"code\":200,\"data\":\"app_id=1&sign=x\"}");
        send(0, bean("a/sign", null, new BaseRequestBean()));
        // The data is turned into text and read by Gson as a String, which yields the order
        // string.
        String order = new Gson().fromJson(success.getData() + "", new TypeToken<String>() {}.getType());
        assertEquals("app_id=1&sign=x", order);

        answer("a/empty", 200, "{\"code\":200,\"msg\":\"sent\"}");
        send(0, bean("a/empty", null, new BaseRequestBean()));
        assertNull(success.getData());

        // HTTP 200 with envelope code 500 still goes to onError, carrying the envelope's code and
        // msg.
        answer("a/taken", 200, "{\"code\":500,\"msg\":\"registered\"}");
        send(0, bean("a/taken", null, new BaseRequestBean()));
        assertNull(success);
        assertEquals(500, errorCode);
        assertEquals("registered", errorMsg);

        // A non-JSON 500 body still reaches onError with some message.
        answer("a/broken", 500, "oops");
        send(0, bean("a/broken", null, new BaseRequestBean()));
        assertNull(success);
        assertNotNull(errorMsg);
    }

    @Test
    public void getSendsQueryOthersSendJsonBodyWithoutNulls() {
        LoginBean login = new LoginBean();
        login.username = "13800000000";
        login.grant_type = "password";
        answer("a/q", 200, "{\"code\":200}");
        // GET puts the non-null fields in the query, in declared order.
        send(1, bean("a/q", "GET", login));
        assertEquals("GET", method);
        assertEquals("username=13800000000&grant_type=password", query);

        // With no method set, the request is a POST with a JSON body and no query.
        send(0, bean("a/q", null, login));
        assertEquals("POST", method);
        assertNull(query);
        assertTrue(contentType.startsWith("application/json"));
        assertEquals("{\"username\":\"13800000000\",\"grant_type\":\"password\"}", body);

        send(0, bean("a/q", "PUT", login));
        assertEquals("PUT", method);

        answer("/", 200, "{\"code\":200}");
        // A null path asks for the base URL itself.
        send(0, bean(null, null, login));
        assertEquals("/", path);
        assertNotNull(success);
    }

    @Test
    public void userTokenOnlyOnInstance0ClientCredentialsOnInstance1() {
        SharedPrefs.saveLoginValue("token", "bearer abc");
        answer("a/h", 200, "{\"code\":200}");
        send(0, bean("a/h", null, new BaseRequestBean()));
        // On instance 0, the saved token is sent as the Authorization header exactly as stored.
        assertEquals("bearer abc", auth);

        send(1, bean("a/h", null, new BaseRequestBean()));
        // Instance 1 sends Basic with Base64 of clientId:clientSecret; for example, "a:b" would
        // give "Basic YTpi".
        String credentials = AppConfig.clientId + ":" + AppConfig.clientSecret;
        assertEquals("Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()), auth);
    }

    @Test
    public void oauthTokenFillsBeanAndBadCredentialsIsTheMessage() {
        answer("oauth/token", 200, "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"expires_in\":43199}");
        send(1, bean("oauth/token", "GET", new LoginBean()));
        // oauth/token replies have no envelope; their fields fill the bean directly.
        assertEquals("t1", success.getAccess_token());
        assertEquals("bearer", success.getToken_type());

        answer("oauth/token", 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}");
        send(1, bean("oauth/token", "GET", new LoginBean()));
        assertNull(success);
        // A 400 OAuth error gives error_description as the message.
        assertEquals("Bad credentials", errorMsg);
    }

    @Test
    public void http401OnInstance0PostsEvent12() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            answer("a/me", 401, "{\"error\":\"invalid_token\",\"error_description\":\"expired\"}");
            // On instance 1, a 401 only reports the description. On instance 0, it also posts an
            // EventModel of type 12 on the default bus.
            send(1, bean("a/me", null, new BaseRequestBean()));
            assertEquals("expired", errorMsg);
            assertTrue(listener.events.isEmpty());
            send(0, bean("a/me", null, new BaseRequestBean()));
            assertEquals(1, listener.events.size());
            assertEquals(12, listener.events.get(0).eventType);
        } finally {
            // Unregistering in finally keeps this listener off the shared default bus for later
            // tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void unsubscribeSuppressesCallbacks() {
        // The 300 ms delay lets unsubscribe() run before the reply arrives. Waiting 600 ms and
        // then idling shows that no callback follows.
        answer("a/slow", 200, "{\"code\":200}", 300);
        Subscription subscription = HttpClient.getInstance(0).request(bean("a/slow", null, new BaseRequestBean()), null, dialog());
        subscription.unsubscribe();
        sleep(600);
        shadowOf(getMainLooper()).idle();
        assertFalse(done);
    }

    private void answer(String path, int status, String body, Integer... delay) {
        answers.put(path.startsWith("/") ? path : "/" + path,
                delay.length > 0 ? new Object[]{status, body, delay[0]} : new Object[]{status, body});
    }

    private RequestBean bean(String path, String method, BaseRequestBean params) {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath(path);
        requestBean.setRequestMethod(method);
        requestBean.setBsrqBean(params);
        return requestBean;
    }

    private BaseProgressDialog dialog() {
        // The result fields are reset so an earlier request cannot satisfy the next checks.
        // errorCode is not reset, so it is read only after an onError.
        success = null;
        errorMsg = null;
        done = false;
        return new BaseProgressDialog(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(ResponseBean bean) {
                success = bean;
                done = true;
            }

            @Override
            public void onError(int code, String msg) {
                errorCode = code;
                errorMsg = msg;
                done = true;
            }
        };
    }

    private void send(int instance, RequestBean requestBean) {
        HttpClient.getInstance(instance).request(requestBean, null, dialog());
        // Callbacks posted to the main looper run only when it is idled, so the loop idles it
        // every 10 ms until done or five seconds pass.
        long end = System.currentTimeMillis() + 5000;
        while (!done && System.currentTimeMillis() < end) {
            sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no callback", done);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop reads until read() returns -1, or 0, and decodes the whole body as UTF-8 at the
        // end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
