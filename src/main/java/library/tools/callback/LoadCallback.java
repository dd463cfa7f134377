package library.tools.callback;

/**
 * Picker result: onFailure receives the picked value (the date pickers pass "yyyy-MM-dd"),
 * onComplete means the picker was cancelled.
 */
public interface LoadCallback {
    void onComplete();

    void onFailure(String value);
}
