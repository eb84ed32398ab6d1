package app.settings.tv.binding;

import app.di.AppScopes;
import app.settings.menu.SettingsMenuRouter;

import t3.u.b.Function0;
import t3.u.c.Lambda;

import toothpick.Scope;

/**
 * Zero-argument supplier for the settings-scope SettingsMenuRouter; used as a lazy initializer, so
 * the scope is only queried when first needed.
 */
public final class PromoCodeRouterProvider extends Lambda implements Function0<SettingsMenuRouter> {
    public static final PromoCodeRouterProvider INSTANCE = new PromoCodeRouterProvider();

    public PromoCodeRouterProvider() {
        super(0);
    }

    @Override // t3.u.b.Function0
    public SettingsMenuRouter invoke() {
        Scope scope = AppScopes.settingsScope.getScope();
        // Resolved from settingsScope on each call, so it requires that scope to be open at call
        // time.
        return (SettingsMenuRouter) scope.getInstance(SettingsMenuRouter.class, null);
    }
}
