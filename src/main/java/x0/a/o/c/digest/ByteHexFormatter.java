package x0.a.o.c.digest;

import t3.u.b.l;
import t3.u.c.n;

public final class ByteHexFormatter extends n implements l {
    public static final ByteHexFormatter INSTANCE = new ByteHexFormatter();

    public ByteHexFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Formats one byte as two uppercase hex digits, e.g. 10 becomes "0A".
        return r3.a.a.a.a.q(new Object[]{((Number) obj).byteValue()}, 1, "%02X", "java.lang.String.format(format, *args)");
    }
}
