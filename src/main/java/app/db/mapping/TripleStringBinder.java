package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Binds three strings to parameters 1 to 3 in field order.
 */
public final class TripleStringBinder extends n implements l {
    public final String first;
    public final String second;
    public final String third;

    public TripleStringBinder(String str, String str2, String str3) {
        super(1);
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.d statement = (r3.f.c.i.d) obj;
        m.e(statement, "$receiver");
        statement.a(1, this.first);
        statement.a(2, this.second);
        statement.a(3, this.third);
        return t3.p.a;
    }
}
