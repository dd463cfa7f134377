/*
 * Initialises SharedPrefs as the application starts, before any activity can read it.
 */
package library.App;

import android.app.Application;

import library.tools.core.SharedPrefs;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefs.init(this);
    }
}
