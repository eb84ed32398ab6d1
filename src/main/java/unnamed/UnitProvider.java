/*
 * Returns Unit from either shared singleton on every call, so both act as the same no-op
 * Function0. Any index other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider provider0 = new UnitProvider(0);
    public static final UnitProvider provider1 = new UnitProvider(1);
    public final int index;

    public UnitProvider(int i) {
        super(0);
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                return unit;
            case 1:
                return unit;
            default:
                throw null;
        }
    }
}
