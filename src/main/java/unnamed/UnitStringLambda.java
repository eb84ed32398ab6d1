package unnamed;

/**
 * Two one-argument callbacks that only check the string is non-null and return unit; both ids
 * behave identically.
 */
public final class UnitStringLambda extends t3.u.c.n implements t3.u.b.l {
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
        t3.p unit = t3.p.a;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                t3.u.c.m.e((String) obj, "it");
                return unit;
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        t3.u.c.m.e((String) obj, "it");
        return unit;
    }
}
