package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hides a view. A null view is a no-op. Views should be changed only on the main thread.
 */
public final class HideViewCoroutine extends coroutines.SuspendLambda implements Function2 {
    public final android.view.View view;

    public HideViewCoroutine(android.view.View view, continuation.Continuation2 continuation2) {
        super(2, continuation2);
        this.view = view;
    }

    @Override
    public final continuation.Continuation2 create(Object obj, continuation.Continuation2 continuation2) {
        return new HideViewCoroutine(this.view, continuation2);
    }

    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HideViewCoroutine) create((app.di.CoroutineScope) obj, (continuation.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        android.view.View view = this.view;
        if (view != null) {
            // 8 is View.GONE: the view is hidden and takes no layout space.
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
