package C5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type token for the JSON serializer: {@link #b} is the full generic type, taken from a
 * subclass's type argument (a_2<List<X>>() {}) or given as a class.
 */
public class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("a_2 must be created with a type argument");
        }
        b = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public a_2(Class<T> type) {
        b = type;
    }
}
