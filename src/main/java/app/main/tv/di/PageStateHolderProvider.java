/*
 * Zero-argument function that fetches the PageStateHolder from the scope ScopeHolder returns;
 * ScreenNavigatorImpl uses it as a lazy initializer.
 */
package app.main.tv.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.main.tv.scope.ScopeHolder;
import app.session.state.PageStateHolder;

public final class PageStateHolderProvider extends Lambda implements Function0 {
    /**
     * Holds no state, so this one shared object can serve every lazy.
     */
    public static final PageStateHolderProvider INSTANCE = new PageStateHolderProvider();

    public PageStateHolderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A null name asks the scope for the unnamed binding of PageStateHolder.
        return ScopeHolder.instance.getScope().getInstance(PageStateHolder.class, null);
    }
}
