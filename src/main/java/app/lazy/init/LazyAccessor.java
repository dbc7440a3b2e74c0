/*
 * Function0 that returns the lazily created LazyHolder; reading ShortsCoroutine.INSTANCE first
 * forces that class to initialize.
 */
package app.lazy.init;

import holder.LazyHolder;

import kotlin.jvm.functions.Function0;

public final class LazyAccessor implements Function0 {
    public static final LazyAccessor instance = new LazyAccessor();

    @Override
    public final Object invoke() {
        ShortsCoroutine shortsCoroutine = ShortsCoroutine.INSTANCE;
        return (LazyHolder) LazyHolder.lazyInstance.getValue();
    }
}
