package app.ui2;

import app.di.CoroutineScope;

import com.bumptech.glide.d_2;
import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Rebuilds the tabs once, as a coroutine body that never suspends.
 */
public final class DownloadsRefreshTask extends SuspendLambda implements Function2 {
    public final HomeTabsFragment fragment;

    public DownloadsRefreshTask(HomeTabsFragment homeTabsFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = homeTabsFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each run gets a fresh instance bound to the same fragment.
        return new DownloadsRefreshTask(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DownloadsRefreshTask) create((CoroutineScope) p0, (Continuation2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.s0(result);
        HomeTabsFragment fragment = this.fragment;
        // The task may run after the fragment is detached; setupTabs is skipped then, so a late
        // run does nothing.
        if (fragment.isAdded()) {
            HomeTabsFragment.setupTabs(fragment);
        }
        return Unit.INSTANCE;
    }
}
