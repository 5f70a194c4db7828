/*
 * Callback that receives a single result value of any type.
 */
package app.message;

public interface ResultListener {
    void onResult(Object value);
}
