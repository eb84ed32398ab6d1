package app.collectionlist.viewmodel;

import t3.u.b.Function1;
import t3.u.c.Lambda;

/**
 * Predicate that accepts every number.
 */
public final class AlwaysTrueFunction extends Lambda implements Function1<Number, Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    @Override // Function1
    public Boolean invoke(Number num) {
        // Unboxing throws on a null argument.
        num.intValue();
        return Boolean.TRUE;
    }
}
