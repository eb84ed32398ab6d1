package app.db.mapping;

import app.shared.KeyImpl;

import t3.u.b.l;
import t3.u.c.n;

/**
 * Wraps each string in a KeyImpl without checking for null.
 */
public final class StringToKeyMapper extends n implements l {
    public static final StringToKeyMapper INSTANCE = new StringToKeyMapper();

    public StringToKeyMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        return new KeyImpl(str);
    }
}
