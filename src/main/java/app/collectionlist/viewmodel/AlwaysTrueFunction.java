/*
 * Predicate over numbers that reads the argument's int value and returns true for every non-null
 * number; a null argument throws NullPointerException at intValue.
 */
package app.collectionlist.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFunction extends Lambda<Boolean> implements Function1<Number, Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    @Override // Function1
    public Boolean invoke(Number num) {
        num.intValue();
        return Boolean.TRUE;
    }
}
