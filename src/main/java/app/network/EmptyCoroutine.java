package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Does nothing and completes immediately with Unit.
 */
public final class EmptyCoroutine extends coroutines.SuspendLambda implements Function2 {
    public EmptyCoroutine(int arity, continuation.Continuation2 continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final continuation.Continuation2 create(Object obj, continuation.Continuation2 continuation2) {
        // create always passes arity 2, whatever value the original instance was constructed with.
        return new EmptyCoroutine(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCoroutine) create((app.di.CoroutineScope) obj, (continuation.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        return Unit.INSTANCE;
    }
}
