package app.db.mapping;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Binds the five strings to parameters 1 to 5 and the long to 6; a change in column order must be
 * matched here.
 */
public final class SixFieldBinder extends n implements l {
    public final String fifth;
    public final String first;
    public final String fourth;
    public final String second;
    public final long sixth;
    public final String third;

    public SixFieldBinder(String str, String str2, String str3, String str4, String str5, long j) {
        super(1);
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = j;
    }

    @Override
    public Object invoke(Object obj) {
        r3.f.c.i.d statement = (r3.f.c.i.d) obj;
        m.e(statement, "$receiver");
        statement.a(1, this.first);
        statement.a(2, this.second);
        statement.a(3, this.third);
        statement.a(4, this.fourth);
        statement.a(5, this.fifth);
        statement.d(6, this.sixth);
        return t3.p.a;
    }
}
