/*
 * Suspend lambda whose body passes its resume value to com.bumptech.glide.d_2.s0 and then finishes
 * with Unit without ever suspending.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyCoroutine(int arity, kotlin.coroutines.Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Each copy gets arity 2, for the (scope, continuation) pair, whatever arity this instance
        // was built with; obj is not captured.
        return new EmptyCoroutine(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a fresh copy made by create, so one instance can start any number of runs.
        return ((EmptyCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        return Unit.INSTANCE;
    }
}
