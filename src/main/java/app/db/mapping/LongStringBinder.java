package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Binds id to parameter 1 and name to parameter 2; a null id is passed through as is.
 */
public final class LongStringBinder extends n implements l {
    public final Long id;
    public final String name;

    public LongStringBinder(Long l, String str) {
        super(1);
        this.id = l;
        this.name = str;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.d statement = (r3.f.c.i.d) obj;
        m.e(statement, "$receiver");
        statement.d(1, this.id);
        statement.a(2, this.name);
        return t3.p.a;
    }
}
