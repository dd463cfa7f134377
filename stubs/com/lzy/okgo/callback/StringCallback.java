// Stand-in for OkGo 2.x's StringCallback: the response body as text. Both methods are called on the Android main
// thread: onSuccess for a 2xx answer, onError for any other answer (response set) or a failed call (response null).
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
