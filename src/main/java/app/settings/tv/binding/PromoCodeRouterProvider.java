package app.settings.tv.binding;

import app.di.AppScopes;
import app.settings.menu.SettingsMenuInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

/**
 * Zero-argument supplier for the settings-scope SettingsMenuInteractor; used as a lazy initializer, so
 * the scope is only queried when first needed.
 */
public final class PromoCodeRouterProvider extends Lambda<SettingsMenuInteractor> implements Function0<SettingsMenuInteractor> {
    public static final PromoCodeRouterProvider INSTANCE = new PromoCodeRouterProvider();

    public PromoCodeRouterProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public SettingsMenuInteractor invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        // Resolved from settingsScope on each call, so it requires that scope to be open at call
        // time.
        return scope.getInstance(SettingsMenuInteractor.class, null);
    }
}
