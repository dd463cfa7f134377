/*
 * Both methods are abstract, so every implementer must handle a cancel as well as a pick.
 */
package library.tools.callback;

/**
 * Date picker result: onDatePicked receives the picked date as "yyyy-MM-dd", onCancel means the
 * picker was cancelled.
 */
public interface DatePickCallback {
    void onCancel();

    void onDatePicked(String date);
}
