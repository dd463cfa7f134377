/*
 * Callers pass a RequestBean and a BaseProgressDialog and receive the result on that dialog.
 * request builds the OkHttp call, shows the dialog, queues the call and returns a Subscription
 * whose unsubscribe cancels it. On the OkHttp thread, handleResponse decides between success and
 * failure. deliver then posts to the main thread, hides the dialog and calls onSuccess or onError.
 * Both instances share one OkHttpClient and differ only in their Authorization header.
 */
package library.tools.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

import library.App.AppConfig;
import library.App.ServerConfig;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.core.SharedPrefs;
import library.tools.http.util.HttpLogger;
import library.view.base.BaseProgressDialog;
import library.viewModel.EventModel;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Sends a RequestBean to ServerConfig.baseUrl + path. Instance 0 authorises with the stored user
 * token, instance 1 with the app's client credentials (sign-in and the ignoreauthenticate paths).
 * Success is HTTP 2xx with envelope code 200, or the plain oauth/token answer; anything else goes
 * to onError. Callbacks run on the main thread unless the returned Subscription was unsubscribed.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final HttpClient userClient = new HttpClient(0);
    private static final HttpClient appClient = new HttpClient(1);

    private final Gson gson = new Gson();
    private final int tokenType;

    private HttpClient(int tokenType) {
        this.tokenType = tokenType;
    }

    public static HttpClient getInstance(int tokenType) {
        // Any value other than 0 returns the client-credentials instance.
        return tokenType == 0 ? userClient : appClient;
    }

    // params: every caller passes null.
    public Subscription request(RequestBean requestBean, Map<String, String> params, final BaseProgressDialog dialog) {
        final Call call = okHttpClient.newCall(buildRequest(requestBean));
        // Unsubscribing cancels the call; the resulting onFailure still reaches deliver, which
        // then skips the callbacks.
        final Subscription subscription = Subscriptions.create(new Action0() {
            @Override
            public void call() {
                call.cancel();
            }
        });
        // Runs on the caller's thread before the call is queued, so the dialog is up before any
        // reply can arrive.
        dialog.showOnStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpLogger.debug(call.request().url() + " failed: " + e);
                // Network failures use -1 as the code, which no HTTP status can be, and fall back
                // to the exception's text when it has no message.
                deliver(subscription, dialog, -1, e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                HttpLogger.debug(call.request().url() + " " + response.code() + " " + body);
                handleResponse(response, body, subscription, dialog);
            }
        });
        return subscription;
    }

    private Request buildRequest(RequestBean requestBean) {
        // Plain concatenation: baseUrl ends with "/", so paths are written without a leading one.
        String url = ServerConfig.baseUrl + (requestBean.getPath() == null ? "" : requestBean.getPath());
        String method = requestBean.getRequestMethod() == null ? "POST" : requestBean.getRequestMethod();
        Request.Builder builder = new Request.Builder();
        // For GET, each top-level field of the bean becomes a query parameter. For example,
        // {"page":2,"ids":[1,2]} gives page=2 and ids set to the text [1,2]. Gson leaves out null
        // fields by default, so unset fields are not sent.
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            JsonObject fields = gson.toJsonTree(requestBean.getBsrqBean()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                JsonElement value = field.getValue();
                urlBuilder.addQueryParameter(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            builder.url(url).method(method, RequestBody.create(JSON, gson.toJson(requestBean.getBsrqBean())));
        }
        if (tokenType == 0) {
            builder.header("Authorization", SharedPrefs.getString("token"));
        } else {
            String credentials = AppConfig.clientId + ":" + AppConfig.clientSecret;
            // NO_WRAP keeps the Base64 text on one line, because a header value cannot contain
            // line breaks.
            builder.header("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        }
        return builder.build();
    }

    private void handleResponse(Response response, String body, Subscription subscription, BaseProgressDialog dialog) {
        int code = response.code();
        String msg = response.message();
        // A body that is not a JSON object leaves json null, so only the HTTP status and reason
        // phrase are reported.
        JsonObject json = null;
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // Not JSON: reported with the HTTP status.
        }
        if (json != null) {
            // A token reply has no envelope, so on a 2xx it is mapped straight into a ResponseBean
            // that carries its access_token.
            if (response.isSuccessful() && json.has("access_token")) {
                deliver(subscription, dialog, code, msg, gson.fromJson(json, ResponseBean.class));
                return;
            }
            // The envelope code overrides the HTTP status: HTTP 200 with {"code":500,"msg":"x"}
            // ends in onError(500, "x").
            if (json.has("code") && json.get("code").isJsonPrimitive()) {
                code = json.get("code").getAsInt();
            }
            // error_description takes precedence over msg; when neither is present, the HTTP
            // reason phrase stays.
            if (json.has("error_description") && !json.get("error_description").isJsonNull()) {
                msg = json.get("error_description").getAsString();
            } else if (json.has("msg") && !json.get("msg").isJsonNull()) {
                msg = json.get("msg").getAsString();
            }
            if (response.isSuccessful() && code == 200) {
                ResponseBean bean = new ResponseBean();
                bean.setMsg(msg);
                JsonElement data = json.get("data");
                // data is kept as raw JSON text, such as {"list":[...]}, for the caller to parse;
                // a missing or null data gives null.
                bean.setData(data == null || data.isJsonNull() ? null : data.toString());
                deliver(subscription, dialog, code, msg, bean);
                return;
            }
        }
        // Checks the HTTP status, not the envelope code, and only on the user-token instance;
        // event 12 is posted before the error callback runs.
        if (response.code() == 401 && tokenType == 0) {
            EventModel event = new EventModel();
            event.eventType = 12;
            EventBus.getDefault().post(event);
        }
        deliver(subscription, dialog, code, msg, null);
    }

    // bean null means failure: onError(code, msg).
    private void deliver(final Subscription subscription, final BaseProgressDialog dialog, final int code,
                         final String msg, final ResponseBean bean) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // hideDialog runs even after an unsubscribe; only the success and error callbacks
                // are skipped.
                dialog.hideDialog();
                if (subscription.isUnsubscribed()) {
                    return;
                }
                if (bean != null) {
                    dialog.onSuccess(bean);
                } else {
                    dialog.onError(code, msg);
                }
            }
        });
    }
}
