/*
 * Abstract Binder base for the install referrer service that holds a flag constant set to 0 in a
 * static initializer.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface {
    public static final int FLAG_CHANGES_DATA;

    static {
        FLAG_CHANGES_DATA = 0;
    }
}
