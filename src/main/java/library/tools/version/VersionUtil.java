/*
 * Passes the version name lookup straight through to VersionUtils.getVersionName.
 */
package library.tools.version;

import android.content.Context;

import library.tools.util.VersionUtils;

public class VersionUtil {

    public static String getVersionName(Context context) {
        return VersionUtils.getVersionName(context);
    }
}
