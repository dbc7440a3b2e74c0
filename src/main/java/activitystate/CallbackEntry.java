/*
 * Holds a request code, an int flags value and a Function1 callback, each set once by the
 * constructor.
 */
package activitystate;

import kotlin.jvm.functions.Function1;

public final class CallbackEntry {
    public final Function1 callback;
    public final int flags;
    public final int requestCode;

    public CallbackEntry(int i, int i2, Function1 function1) {
        this.requestCode = i;
        this.flags = i2;
        this.callback = function1;
    }
}
