/*
 * A no-argument function object that looks up PurchaseScreenProvider in the TV scope each time it
 * is invoked; FteFlowController wraps the shared INSTANCE in a lazy delegate.
 */
package app.fte.di;

import app.activation.PurchaseScreenProvider;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FteDataSourceProvider extends Lambda implements Function0 {
    public static final FteDataSourceProvider INSTANCE = new FteDataSourceProvider();

    public FteDataSourceProvider() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.TV_SCOPE.getScope().getInstance(PurchaseScreenProvider.class, null);
    }
}
