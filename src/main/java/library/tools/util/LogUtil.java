/*
 * Writes info and debug messages to the Android log under one fixed app tag.
 */
package library.tools.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ccpark";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }
}
