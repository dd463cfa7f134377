// Stand-in for OkGo 2.x (com.lzy.okgo), written from its callers (UserInfoViewModel's avatar upload, WeChatHelper's
// token calls): get/post request builders that hand on to one OkHttp client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client;

    private OkGo() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Built lazily with default settings, so no OkGo.init call is needed here, unlike OkGo 2.x.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
