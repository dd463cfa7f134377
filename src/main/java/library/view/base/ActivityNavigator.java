/*
 * Navigation and closing callbacks a view model can call on its activity without depending on the
 * activity class.
 */
package library.view.base;

import android.content.Intent;

public interface ActivityNavigator {
    void navigate(Intent intent, boolean needFinish);

    void finishActivity();

    void startActivity(Intent intent, boolean needFinish);

    void closePage();

    void onActionSuccess();
}
