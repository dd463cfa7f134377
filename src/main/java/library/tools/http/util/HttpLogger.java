/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package library.tools.http.util;

import android.util.Log;

public class HttpLogger {
    private static final String TAG = "HttpClient";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
