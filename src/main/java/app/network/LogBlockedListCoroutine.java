package app.network;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Only writes a debug log line. create always uses arity 2, whatever value the constructor was
 * given.
 */
public final class LogBlockedListCoroutine extends coroutines.SuspendLambda implements Function2 {
    public LogBlockedListCoroutine(int arity, continuation.Continuation2 continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final continuation.Continuation2 create(Object obj, continuation.Continuation2 continuation2) {
        return new LogBlockedListCoroutine(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LogBlockedListCoroutine) create((app.di.CoroutineScope) obj, (continuation.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        Log.d("blockedList", "loaded: ");
        return Unit.INSTANCE;
    }
}
