/*
 * Navigation calls a view model can make on a fragment host.
 */
package library.view.base;

import android.content.Intent;

public interface IntentNavigator {
    void navigate(Intent intent, boolean needFinish);

    void startActivity(Intent intent, boolean needFinish);
}
