/*
 * A success or failure callback that receives either a result value or the Throwable that
 * prevented it.
 */
package app.tasks2;

public interface LogLevel {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
