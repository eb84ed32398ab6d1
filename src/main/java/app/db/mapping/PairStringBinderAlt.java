package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Binds first to parameter 1 and second to parameter 2, passing nulls through.
 */
public final class PairStringBinderAlt extends n implements l {
    public final String first;
    public final String second;

    public PairStringBinderAlt(String str, String str2) {
        super(1);
        this.first = str;
        this.second = str2;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.d statement = (r3.f.c.i.d) obj;
        m.e(statement, "$receiver");
        statement.a(1, this.first);
        statement.a(2, this.second);
        return t3.p.a;
    }
}
