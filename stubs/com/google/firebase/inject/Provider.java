// Stand-in for Firebase's com.google.firebase.inject.Provider (not served): called members only.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
