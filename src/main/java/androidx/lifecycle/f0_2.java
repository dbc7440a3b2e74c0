package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine scopes of lifecycle owners. */
public final class f0_2 {
    private f0_2() {
    }

    /** The owner's lifecycle scope, cancelled when the owner is destroyed. */
    public static CoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The owner's holder of saved-state handles (the library's SavedStateHandlesVM). */
    public static Object e(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
