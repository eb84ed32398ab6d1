package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Reads column 0 as a long; the column must never be null.
 */
public final class LongCursorMapper extends n implements l {
    public static final LongCursorMapper INSTANCE = new LongCursorMapper();

    public LongCursorMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.a cursor = (r3.f.c.i.a) obj;
        m.e(cursor, "cursor");
        Long value = ((r3.f.c.h.a) cursor).c(0);
        // Fails at this point if the column is null, instead of returning null.
        m.c(value);
        return value.longValue();
    }
}
