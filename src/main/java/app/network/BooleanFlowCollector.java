/*
 * Shared flow collector that copies each emitted value into the static
 * ProductCatalog.isPremiumFlag and returns at once without suspending; a value that is not a
 * Boolean throws ClassCastException.
 */
package app.network;

import kotlin.Unit;

public final class BooleanFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {

    public static final BooleanFlowCollector instance = new BooleanFlowCollector();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation2) {
        billing.ProductCatalog.isPremiumFlag = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
