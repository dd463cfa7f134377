/*
 * Requests Android runtime permissions for an Activity or Fragment and reports the outcome to one
 * PermissionCallback. The callback and request code live in static fields, so only the latest
 * request is tracked and a new call replaces the earlier callback. If every permission is already
 * granted, or the SDK is below M, onPermissionGranted fires at once; otherwise the denied ones are
 * requested, and the host must forward its onRequestPermissionsResult here with the same code for
 * the callback to run.
 */
package library.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private static PermissionCallback callback;

    private static int requestCode = -1;

    public interface PermissionCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }
    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissionsInternal(fragment, requestCode, permissions, callback);
    }
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissionsInternal(Object object, int requestCode, String[] permissions, PermissionCallback callback) {

        // Runs first so getContext only ever sees an Activity or one of the two Fragment types.
        checkCaller(object);

        PermissionUtils.callback = callback;

        if (hasPermissions(getContext(object), permissions)) {
            if (PermissionUtils.callback != null) {
                PermissionUtils.callback.onPermissionGranted();
            }
        } else {
            // Only the permissions still denied are asked for; the code is stored before dispatch
            // so the later result can be matched.
            List<String> deniedPermissions = getDeniedPermissions(getContext(object), permissions);
            if (deniedPermissions.size() > 0) {
                PermissionUtils.requestCode = requestCode;
                if (object instanceof Activity) {
                    ((Activity) object).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                } else if (object instanceof android.app.Fragment) {
                    ((android.app.Fragment) object).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                } else if (object instanceof Fragment) {
                    ((Fragment) object).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                }
            }

        }
    }

    private static Context getContext(Object caller) {
        // Fragments of either kind resolve to their host activity, which is null while detached;
        // anything else is taken as an Activity.
        return (caller instanceof android.app.Fragment)
                ? ((android.app.Fragment) caller).getActivity()
                : (caller instanceof Fragment) ? ((Fragment) caller).getActivity() : (Activity) caller;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored; the stored code and callback stay in place
        // afterwards.
        if (requestCode == PermissionUtils.requestCode) {
            if (allGranted(grantResults)) {

                if (callback != null) {
                    callback.onPermissionGranted();
                }
            } else {
                if (callback != null) {
                    callback.onPermissionDenied();
                }
            }
        }
    }

    private static boolean allGranted(int[] grantResults){
        // Starts false so an empty results array counts as denied; for {GRANTED, DENIED} the flag
        // becomes false at the second entry and the loop stops.
        boolean allGranted = false;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                allGranted = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!allGranted){
                    break;
                }
            }
        }
        return allGranted;
    }

    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Checked one by one in the caller's order; duplicates in the input stay duplicated in
            // the result.
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private static void checkCaller(Object caller) {
        if (caller == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }

        boolean isActivity = caller instanceof Activity;
        boolean isSupportFragment = caller instanceof Fragment;
        boolean isAppFragment = caller instanceof android.app.Fragment;

        if (!(isActivity || isSupportFragment || isAppFragment)) {
            throw new IllegalArgumentException(
                    "Caller must be an Activity or a Fragment");
        }
    }
    private static boolean hasPermissions(Context context, String... permissions) {

        // Always return true for SDK < M, let the system deal with the permissions
        if (!needsRuntimePermission()) {

            return true;
        }

        // Stops at the first denied permission; an empty array counts as all granted.
        for (String permission : permissions) {
            int res = ContextCompat.checkSelfPermission(context, permission);

            if (res == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }
    private static boolean needsRuntimePermission() {
        // Runtime permissions exist from Android 6.0 (API 23, M) onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
