/*
 * Shows a short toast on the activity returned by ActivityStack's peek, skipping it when that is
 * null or the previous toast was too recent.
 */
package library.tools;

import android.widget.Toast;

import library.tools.core.ActivityStack;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    private static int minInterval = 1000;  //最小间隔时间 1秒
    // 最后一次toast在的时间
    private static long lastToastTime = 0;

    public static void showToast(String msg) {
        if (ActivityStack.getInstance().peek() != null) {
            long timeMillis = System.currentTimeMillis();
            // Dropped messages are not queued: after a toast at 5000 ms, one at 6000 is skipped
            // and one at 6001 is shown.
            if (timeMillis - lastToastTime > minInterval) {
                lastToastTime = timeMillis;
                Toast mToast = Toast.makeText(ActivityStack.getInstance().peek(), msg,
                        Toast.LENGTH_SHORT);
                mToast.setText(msg);
                mToast.show();
            }
        }
    }
}
