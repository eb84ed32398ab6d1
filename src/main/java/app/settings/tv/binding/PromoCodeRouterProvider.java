package app.settings.tv.binding;

import app.di.AppScopes;
import app.settings.menu.SettingsMenuRouter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

/**
 * Zero-argument supplier for the settings-scope SettingsMenuRouter; used as a lazy initializer, so
 * the scope is only queried when first needed.
 */
public final class PromoCodeRouterProvider extends Lambda<SettingsMenuRouter> implements Function0<SettingsMenuRouter> {
    public static final PromoCodeRouterProvider INSTANCE = new PromoCodeRouterProvider();

    public PromoCodeRouterProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public SettingsMenuRouter invoke() {
        Scope scope = AppScopes.settingsScope.getScope();
        // Resolved from settingsScope on each call, so it requires that scope to be open at call
        // time.
        return (SettingsMenuRouter) scope.getInstance(SettingsMenuRouter.class, null);
    }
}
