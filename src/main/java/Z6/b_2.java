package Z6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's empty callbacks, one class for all kinds: each does nothing. */
public final class b_2 implements Function0<Unit> {
    public final int a;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
