/*
 * Coroutine body that rebuilds the tabs of a HomeTabsFragment when it runs. create copies the
 * fragment into a fresh instance for each continuation, and invoke builds one and runs it at once.
 * invokeSuspend does the work without ever suspending.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadsRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeTabsFragment fragment;

    public DownloadsRefreshTask(HomeTabsFragment homeTabsFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = homeTabsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DownloadsRefreshTask(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DownloadsRefreshTask) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.s0(result);
        HomeTabsFragment fragment = this.fragment;
        // The coroutine may run after the fragment was detached, so setupTabs is called only while
        // isAdded is true; otherwise it returns with no effect.
        if (fragment.isAdded()) {
            HomeTabsFragment.setupTabs(fragment);
        }
        return Unit.INSTANCE;
    }
}
