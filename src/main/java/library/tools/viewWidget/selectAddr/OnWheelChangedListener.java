/*
 * Callback through which WheelView reports a new current item with its old and new index.
 */
package library.tools.viewWidget.selectAddr;

/**
 * Told when a wheel's current item changes; the wheel already reports newValue as current.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
