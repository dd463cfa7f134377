/*
 * Abstract adapter holding a DataSetObservable: observers register and unregister through the two
 * final one-argument methods, and b() notifies all of them. The float method returns 1.0 for every
 * index unless overridden.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class a {
    private DataSetObservable a = new DataSetObservable();

    public abstract int a();

    public abstract d a(Context context, int index);

    public abstract c a(Context context);

    public float b(Context context, int index) {
        return 1.0f;
    }

    public final void a(DataSetObserver observer) {
        a.registerObserver(observer);
    }

    public final void b(DataSetObserver observer) {
        a.unregisterObserver(observer);
    }

    public final void b() {
        a.notifyChanged();
    }
}
