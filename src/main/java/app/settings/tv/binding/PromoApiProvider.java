package app.settings.tv.binding;

import app.activation.phone.PromocodeCache;
import app.di.AppScopes;

import t3.u.b.Function0;
import t3.u.c.Lambda;

import toothpick.Scope;

/**
 * Lazy initializer that resolves PromocodeCache from the settings scope. That scope must be open
 * when the lazy is first read.
 */
public final class PromoApiProvider extends Lambda implements Function0<PromocodeCache> {
    public static final PromoApiProvider INSTANCE = new PromoApiProvider();

    public PromoApiProvider() {
        super(0);
    }

    @Override // t3.u.b.Function0
    public PromocodeCache invoke() {
        Scope scope = AppScopes.settingsScope.getScope();
        return (PromocodeCache) scope.getInstance(PromocodeCache.class, null);
    }
}
