package app.eldaren.element;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton that turns a null String into the literal "null" and returns every other
 * string unchanged.
 */
public final class NullSafeStringMapper extends Lambda implements Function1 {
    public static final NullSafeStringMapper INSTANCE = new NullSafeStringMapper();

    public NullSafeStringMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        return str == null ? "null" : str;
    }
}
