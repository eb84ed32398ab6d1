package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Combines column 0 as a string and column 1 as a long; both must not be null.
 */
public final class PairCursorMapper extends n implements l {
    public final t3.u.b.p combiner;

    public PairCursorMapper(t3.u.b.p function2) {
        super(1);
        this.combiner = function2;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.a cursor = (r3.f.c.i.a) obj;
        m.e(cursor, "cursor");
        t3.u.b.p combiner = this.combiner;
        r3.f.c.h.a androidCursor = (r3.f.c.h.a) cursor;
        String string = androidCursor.getString(0);
        // A null in either column fails here before the combiner runs.
        m.c(string);
        Long value = androidCursor.c(1);
        m.c(value);
        return combiner.j(string, value);
    }
}
