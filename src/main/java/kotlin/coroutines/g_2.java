package kotlin.coroutines;

/** The empty coroutine context, under the name the merged dispatch code reads it by. */
public final class g_2 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private g_2() {}
}
