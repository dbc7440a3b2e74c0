/*
 * Suspend lambda that hides a captured view and does nothing when that view is null. create copies
 * the view into each new instance, so invoke can run it again.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final android.view.View view;

    public HideViewCoroutine(android.view.View view, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new HideViewCoroutine(this.view, continuation2);
    }

    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HideViewCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so a caller gets Unit on the first run.
        com.bumptech.glide.d_2.s0(obj);
        android.view.View view = this.view;
        if (view != null) {
            // 8 is View.GONE: the view is hidden and, unlike INVISIBLE, takes no layout space.
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
