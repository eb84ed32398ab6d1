/*
 * Supplies the PromocodeCache bound in the settings-menu internal scope, resolving it on each
 * invoke; SettingsFeature wraps it in a kotlin lazy as promocodeCache, so the lookup waits for
 * first access.
 */
package app.settings.tv.binding;

import app.activation.phone.PromocodeCache;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

public final class PromoApiProvider extends Lambda<PromocodeCache> implements Function0<PromocodeCache> {
    public static final PromoApiProvider INSTANCE = new PromoApiProvider();

    public PromoApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public PromocodeCache invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        // A null name selects the unnamed binding for the class.
        return scope.getInstance(PromocodeCache.class, null);
    }
}
