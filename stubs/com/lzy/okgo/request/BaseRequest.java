// Stand-in for OkGo 2.x's BaseRequest: url, headers, params and tag of a request; execute() enqueues it on OkGo's
// OkHttp client and delivers the outcome to the StringCallback on the main thread. Headers and params whose value is
// null are left out.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return self();
    }

    /** isReplace is accepted as the callers pass it; a key keeps its last value. */
    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    /**
     * The tag only rides on the OkHttp request; this stub has no cancelTag to cancel requests by
     * it, unlike OkGo 2.x.
     */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** The OkHttp request for url, with the params placed as the method needs. */
    abstract Request.Builder requestBuilder();

    /**
     * Always asynchronous, with only onSuccess and onError called; OkGo 2.x also calls hooks such
     * as onBefore and onAfter and can cache.
     */
    public void execute(final StringCallback callback) {
        Request.Builder builder = requestBuilder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code() + ": " + body));
                        }
                    }
                });
            }
        });
    }
}
