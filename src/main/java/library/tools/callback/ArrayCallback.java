/*
 * Receives a picker result made of several values at once.
 */
package library.tools.callback;

public interface ArrayCallback {
    // joined: the parts joined for display; parts: the picked values in order.
    void onResult(String joined, String[] parts);
}
