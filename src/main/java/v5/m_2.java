package v5;

import C5.a_2;
import com.google.gson.Gson;
import java.lang.reflect.Type;

/** The app's JSON serializer: reads and writes models through Gson. */
public final class m_2 {
    private final Gson gson = new Gson();

    /** Parses json into the given type. */
    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Parses json into the token's type. */
    public Object b(String json, a_2<?> token) {
        return gson.fromJson(json, token.b);
    }

    /** Writes value as json. */
    public String f(Object value) {
        return gson.toJson(value);
    }
}
