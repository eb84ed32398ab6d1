/*
 * Fourteen shared zero-argument functions. When invoked, each resolves MainNavigation from the TV
 * dependency scope and returns it as an untyped Object. Every id from 0 to 13 takes the same path,
 * so the instances differ only in their id and return the same thing. They are built once in the
 * static initializer and published through the INSTANCE_ fields. Nothing else is stored, and each
 * invoke repeats the scope lookup instead of keeping the result, so what it returns always
 * reflects the TV scope's current binding.
 */
package unnamed;

import app.di.AppScopes;
import app.navigation.MainNavigation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentScopeProvider extends Lambda implements Function0 {
    public static final ComponentScopeProvider INSTANCE_0;
    public static final ComponentScopeProvider INSTANCE_1;
    public static final ComponentScopeProvider INSTANCE_2;
    public static final ComponentScopeProvider INSTANCE_3;
    public static final ComponentScopeProvider INSTANCE_4;
    public static final ComponentScopeProvider INSTANCE_5;
    public static final ComponentScopeProvider INSTANCE_6;
    public static final ComponentScopeProvider INSTANCE_7;
    public static final ComponentScopeProvider INSTANCE_8;
    public static final ComponentScopeProvider INSTANCE_9;
    /**
     * INSTANCE_n is built with id n, from INSTANCE_0 through INSTANCE_13. A new field also needs
     * an initializer entry and a matching case in invoke, or invoking it falls through to the
     * default branch.
     */
    public static final ComponentScopeProvider INSTANCE_10;
    public static final ComponentScopeProvider INSTANCE_11;
    public static final ComponentScopeProvider INSTANCE_12;
    public static final ComponentScopeProvider INSTANCE_13;
    /**
     * Id read by the switch in invoke; valid values are 0 to 13.
     */
    public final int id;

    static {
        // All fourteen instances are created during class initialization, so reading any one
        // INSTANCE_ field creates the whole set.
        ComponentScopeProvider t0 = new ComponentScopeProvider(0);
        INSTANCE_0 = t0;
        ComponentScopeProvider t02 = new ComponentScopeProvider(1);
        INSTANCE_1 = t02;
        ComponentScopeProvider t03 = new ComponentScopeProvider(2);
        INSTANCE_2 = t03;
        ComponentScopeProvider t04 = new ComponentScopeProvider(3);
        INSTANCE_3 = t04;
        ComponentScopeProvider t05 = new ComponentScopeProvider(4);
        INSTANCE_4 = t05;
        ComponentScopeProvider t06 = new ComponentScopeProvider(5);
        INSTANCE_5 = t06;
        ComponentScopeProvider t07 = new ComponentScopeProvider(6);
        INSTANCE_6 = t07;
        ComponentScopeProvider t08 = new ComponentScopeProvider(7);
        INSTANCE_7 = t08;
        ComponentScopeProvider t09 = new ComponentScopeProvider(8);
        INSTANCE_8 = t09;
        ComponentScopeProvider t010 = new ComponentScopeProvider(9);
        INSTANCE_9 = t010;
        ComponentScopeProvider t011 = new ComponentScopeProvider(10);
        INSTANCE_10 = t011;
        ComponentScopeProvider t012 = new ComponentScopeProvider(11);
        INSTANCE_11 = t012;
        ComponentScopeProvider t013 = new ComponentScopeProvider(12);
        INSTANCE_12 = t013;
        ComponentScopeProvider t014 = new ComponentScopeProvider(13);
        INSTANCE_13 = t014;
    }

    /**
     * Passing 0 to the Lambda superclass declares a function with no arguments, matching
     * Function0. The id is not range-checked here, so an out-of-range value fails only once invoke
     * runs.
     */
    public ComponentScopeProvider(int i2) {
        super(0);
        this.id = i2;
    }

    @Override
    public final Object invoke() {
        // Each case asks the TV scope for MainNavigation with a null second argument. The lookup
        // happens at call time, not at construction, so creating or storing these functions
        // touches no scope.
        switch (this.id) {
            case 0:
                AppScopes that = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 1:
                AppScopes that2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 2:
                AppScopes that3 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 3:
                AppScopes that4 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 4:
                AppScopes that5 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 5:
                AppScopes that6 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 6:
                AppScopes that7 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 7:
                AppScopes that8 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 8:
                AppScopes that9 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 9:
                AppScopes that10 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 10:
                AppScopes that11 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 11:
                AppScopes that12 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 12:
                AppScopes that13 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            case 13:
                AppScopes that14 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
            // Ids outside 0 to 13 reach throw null and fail with a NullPointerException.
            default:
                throw null;
        }
    }
}
