/*
 * Singleton function that resolves the unnamed TvPanelVisibleFlag binding from the root scope
 * rather than the subscriptions scope. SubscriptionRouter wraps it in a lazy, so the lookup waits
 * until first use.
 */
package app.subscriptions.ui.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppScopes;
import app.content.tv.TvPanelVisibleFlag;

public final class ServiceComponentProvider extends Lambda implements Function0 {

    public static final ServiceComponentProvider INSTANCE = new ServiceComponentProvider();

    @Override
    public Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.ROOT_SCOPE.getScope().getInstance(TvPanelVisibleFlag.class, null);
    }

    public ServiceComponentProvider() {
        super(0);
    }
}
