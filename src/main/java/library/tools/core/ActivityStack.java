/*
 * One eagerly created instance keeps a list that activities join and leave; peek gives the newest
 * one, or null when the list is empty.
 */
package library.tools.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, the most recent last.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // If an activity was pushed twice, only its first entry is removed.
        activities.remove(activity);
    }

    public Activity peek() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void exitApp() {
        // Iterates over a copy, so an activity that removes itself while finishing cannot break
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
