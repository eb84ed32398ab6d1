/*
 * Wraps a string in a new KeyImpl on each call; the shared INSTANCE holds no state, so one object
 * serves every caller.
 */
package app.db.mapping;

import app.shared.KeyImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringToKeyMapper extends Lambda implements Function1 {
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
