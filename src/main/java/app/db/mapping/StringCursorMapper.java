package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Maps a row by passing column 0, read as a string and possibly null, to the mapper.
 */
public final class StringCursorMapper extends n implements l {
    public final l mapper;

    public StringCursorMapper(l function1) {
        super(1);
        this.mapper = function1;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.a cursor = (r3.f.c.i.a) obj;
        m.e(cursor, "cursor");
        return this.mapper.invoke(((r3.f.c.h.a) cursor).getString(0));
    }
}
