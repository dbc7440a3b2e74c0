/*
 * Mutable pair of public fields: any value and a ViewModelStore.
 */
package activitystate;

import androidx.lifecycle.ViewModelStore;

public final class StoreHolder {
    public Object value;
    public ViewModelStore store;
}
