/*
 * Resolves dependencies from the app-wide Toothpick scopes, with one shared singleton per index.
 * Indices 0 to 6 each return the ContentTypeState bound in a chosen scope, and index 7 returns the
 * EventMarker. Nothing is cached here, so each call asks the scope again.
 */
package unnamed;

import app.content.flags.ContentTypeState;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopedDependencyProvider extends Lambda implements Function0 {
    /**
     * Indices 0, 1, 4 and 5 read ContentTypeState from TV_SCOPE, indices 2 and 6 read it from
     * ROOT_SCOPE, and index 3 reads it from SETTINGS_MENU_INTERNAL_SCOPE. The scope a caller reads
     * from therefore depends on which singleton it holds, even though the requested type is the
     * same.
     */
    public static final ScopedDependencyProvider provider0 = new ScopedDependencyProvider(0);
    public static final ScopedDependencyProvider provider1 = new ScopedDependencyProvider(1);
    public static final ScopedDependencyProvider provider2 = new ScopedDependencyProvider(2);
    public static final ScopedDependencyProvider provider3 = new ScopedDependencyProvider(3);
    public static final ScopedDependencyProvider provider4 = new ScopedDependencyProvider(4);
    public static final ScopedDependencyProvider provider5 = new ScopedDependencyProvider(5);
    public static final ScopedDependencyProvider provider6 = new ScopedDependencyProvider(6);
    /** Index 7: the analytics EventMarker of the TV scope (the subscriptions router's analytics). */
    public static final ScopedDependencyProvider ANALYTICS = new ScopedDependencyProvider(7);
    /**
     * The index selects the case in invoke and is fixed per singleton. Any value outside 0 to 7
     * makes invoke throw a NullPointerException.
     */
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppScopes appScopes = AppScopes.INSTANCE;
                // The null name requests the unnamed binding of the class rather than a named one.
                return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 1:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 2:
                AppScopes appScopes3 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 3:
                AppScopes appScopes4 = AppScopes.INSTANCE;
                return AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 4:
                AppScopes appScopes5 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 5:
                AppScopes appScopes6 = AppScopes.INSTANCE;
                return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 6:
                AppScopes appScopes7 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(ContentTypeState.class, (String) null);
            case 7:
                return AppScopes.TV_SCOPE.getScope().getInstance(app.analytics.EventMarker.class, (String) null);
            default:
                throw null;
        }
    }

    /**
     * Arity 0 matches the no-argument invoke.
     */
    public ScopedDependencyProvider(int index) {
        super(0);
        this.index = index;
    }
}
