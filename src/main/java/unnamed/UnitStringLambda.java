/*
 * Two shared one-argument functions that accept a String, check that it is not null and return
 * Unit without doing anything else. Ids 0 and 1 behave identically.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitStringLambda extends Lambda implements Function1 {
    public static final UnitStringLambda INSTANCE_0;
    public static final UnitStringLambda INSTANCE_1;
    public final int id;

    static {
        UnitStringLambda lambda = new UnitStringLambda(0);
        INSTANCE_0 = lambda;
        UnitStringLambda lambda2 = new UnitStringLambda(1);
        INSTANCE_1 = lambda2;
    }

    public UnitStringLambda(int i) {
        super(1);
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // A null argument makes checkNotNullParameter throw, naming the parameter it. A
                // non-String argument fails earlier, at the cast, with a ClassCastException.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return unit;
    }
}
