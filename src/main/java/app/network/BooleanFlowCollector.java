package app.network;

import kotlin.Unit;

public final class BooleanFlowCollector implements app.flow.FlowCollector {

    public static final BooleanFlowCollector instance = new BooleanFlowCollector();

    @Override
    public final Object emit(Object obj, continuation.Continuation2 continuation2) {
        // Each emission overwrites the static flag. A non-Boolean value throws ClassCastException.
        billing.ProductCatalog.isPremiumFlag = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
