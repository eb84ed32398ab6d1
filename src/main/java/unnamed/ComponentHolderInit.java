/*
 * Eleven shared zero-argument functions. Each one looks up the PromoInfoCache instance from a
 * dependency scope when invoked, so a caller can put off the lookup until it needs the cache. The
 * id given at construction picks the scope: ids 8 and 9 read from the TV scope, and every other id
 * from 0 to 10 reads from the root scope. The static initializer creates every instance once and
 * publishes it through the INSTANCE_ fields. The class holds no other state, so invoke can be
 * called any number of times, and each call repeats the scope lookup.
 */
package unnamed;

import app.di.AppScopes;
import app.content.promo.settings.PromoInfoCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentHolderInit extends Lambda implements Function0 {
    /**
     * INSTANCE_n holds the function built with id n. The switch in invoke depends on this match,
     * so adding a field also needs an initializer entry and a case.
     */
    public static final ComponentHolderInit INSTANCE_0;
    public static final ComponentHolderInit INSTANCE_1;
    public static final ComponentHolderInit INSTANCE_2;
    public static final ComponentHolderInit INSTANCE_3;
    public static final ComponentHolderInit INSTANCE_4;
    public static final ComponentHolderInit INSTANCE_5;
    public static final ComponentHolderInit INSTANCE_6;
    public static final ComponentHolderInit INSTANCE_7;
    public static final ComponentHolderInit INSTANCE_8;
    public static final ComponentHolderInit INSTANCE_9;
    public static final ComponentHolderInit INSTANCE_10;
    /**
     * Selects the branch taken in invoke; only 0 to 10 are handled.
     */
    public final int id;

    static {
        // All eleven instances are built here when the class is initialized, so callers share them
        // rather than allocating new functions.
        ComponentHolderInit lambda = new ComponentHolderInit(0);
        INSTANCE_0 = lambda;
        ComponentHolderInit lambda2 = new ComponentHolderInit(1);
        INSTANCE_1 = lambda2;
        ComponentHolderInit lambda3 = new ComponentHolderInit(2);
        INSTANCE_2 = lambda3;
        ComponentHolderInit lambda4 = new ComponentHolderInit(3);
        INSTANCE_3 = lambda4;
        ComponentHolderInit lambda5 = new ComponentHolderInit(4);
        INSTANCE_4 = lambda5;
        ComponentHolderInit lambda6 = new ComponentHolderInit(5);
        INSTANCE_5 = lambda6;
        ComponentHolderInit lambda7 = new ComponentHolderInit(6);
        INSTANCE_6 = lambda7;
        ComponentHolderInit lambda8 = new ComponentHolderInit(7);
        INSTANCE_7 = lambda8;
        ComponentHolderInit lambda9 = new ComponentHolderInit(8);
        INSTANCE_8 = lambda9;
        ComponentHolderInit lambda10 = new ComponentHolderInit(9);
        INSTANCE_9 = lambda10;
        ComponentHolderInit lambda11 = new ComponentHolderInit(10);
        INSTANCE_10 = lambda11;
    }

    /**
     * Passing 0 to the Lambda superclass records an arity of zero, which matches Function0. The id
     * is stored unchecked, so a bad id fails only when invoke runs.
     */
    public ComponentHolderInit(int i2) {
        super(0);
        this.id = i2;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 and 10 are the same root-scope lookup. The result is returned untyped as
        // Object, so callers must cast it to PromoInfoCache.
        switch (this.id) {
            case 0:
                AppScopes that = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 1:
                AppScopes that2 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 2:
                AppScopes that3 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 3:
                AppScopes that4 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 4:
                AppScopes that5 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 5:
                AppScopes that6 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 6:
                AppScopes that7 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 7:
                AppScopes that8 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 8:
                AppScopes that9 = AppScopes.INSTANCE;
                // Ids 8 and 9 resolve the cache from the TV scope, so their result follows that
                // scope's binding rather than the root scope's.
                return AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 9:
                AppScopes that10 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            case 10:
                AppScopes that11 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
            // An id outside 0 to 10 reaches throw null, which raises a NullPointerException.
            default:
                throw null;
        }
    }
}
