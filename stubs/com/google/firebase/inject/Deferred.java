// Stand-in for Firebase's com.google.firebase.inject.Deferred (not served): called members only.
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Told once the deferred component becomes available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
