/*
 * Thread-safe memoizing provider: of wraps a ScopedFactory, and get calls that factory once,
 * caches the result and then drops the factory.
 */
package provider;

import dagger.internal.Provider;

public final class DoubleCheckProvider implements Provider {
    /**
     * Sentinel that means no value yet. Null cannot play that role, because a factory may return
     * null and that null is then cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedFactory factory;
    public volatile Object instance;

    public DoubleCheckProvider() {
    }

    public static Provider of(ScopedFactory injectionProvider) {
        // A provider that is already of this class is returned unchanged, so nothing is wrapped
        // twice.
        if ((Object) injectionProvider instanceof DoubleCheckProvider) {
            return injectionProvider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.factory = injectionProvider;
        return doubleCheckProvider;
    }

    @Override // inject.Provider
    public final Object get() {
        Object obj;
        Object obj2 = this.instance;
        Object obj3 = UNINITIALIZED;
        // Fast path with no locking once a value is stored; the volatile field makes that value
        // visible to other threads.
        if (obj2 != obj3) {
            return obj2;
        }
        synchronized (this) {
            obj = this.instance;
            if (obj == obj3) {
                obj = this.factory.get();
                Object obj4 = this.instance;
                // If factory.get recursed into this get and stored a different object, the two
                // results would disagree, so it throws instead of keeping either one.
                if (obj4 != obj3 && obj4 != obj) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
                }
                this.instance = obj;
                this.factory = null;
            }
        }
        return obj;
    }
}
