/*
 * Suspend lambda that writes one debug log entry under the blockedList tag and finishes with Unit
 * without ever suspending.
 */
package app.network;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogBlockedListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public LogBlockedListCoroutine(int arity, kotlin.coroutines.Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Every copy uses arity 2, whatever arity the constructor got, so invoke matches a
        // (CoroutineScope, Continuation) call.
        return new LogBlockedListCoroutine(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LogBlockedListCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        // The message is fixed text, and no list contents are logged.
        Log.d("blockedList", "loaded: ");
        return Unit.INSTANCE;
    }
}
