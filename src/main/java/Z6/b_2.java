package Z6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The app's callbacks, one class for all kinds: kinds 20-24 give the descriptors of the JSON element
 * kinds (primitive, null, literal, object, array); every other kind does nothing.
 */
public final class b_2 implements Function0<Object> {
    public final int a;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 20: return JsonPrimitive.Companion.serializer().getDescriptor();
            case 21: return JsonNull.INSTANCE.serializer().getDescriptor();
            case 22: return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 23: return JsonObject.Companion.serializer().getDescriptor();
            case 24: return JsonArray.Companion.serializer().getDescriptor();
            default: return Unit.INSTANCE;
        }
    }
}
