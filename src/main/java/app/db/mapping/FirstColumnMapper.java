package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads column 0 of the current row as a string and maps it to the result type.
 */
public final class FirstColumnMapper<T> extends Lambda<T> implements Function1<r3.f.c.i.a, T> {
    public final Function1<String, T> mapper;

    public FirstColumnMapper(Function1<String, T> mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public T invoke(r3.f.c.i.a cursor) {
        // The string may be null, so the mapper must accept a null input.
        return mapper.invoke(((r3.f.c.h.a) cursor).getString(0));
    }
}
