/*
 * Supplies the MenuRepository bound in the settings-menu internal scope, resolving it on each
 * invoke; SettingsFeature wraps it in a kotlin lazy as serviceApi, so the scope is queried only on
 * first read.
 */
package app.settings.tv.binding;

import app.di.AppScopes;
import app.menu.repository.MenuRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

public final class SettingsApiProvider extends Lambda<MenuRepository> implements Function0<MenuRepository> {
    public static final SettingsApiProvider INSTANCE = new SettingsApiProvider();

    public SettingsApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public MenuRepository invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        // A null name selects the unnamed binding for the class.
        return scope.getInstance(MenuRepository.class, null);
    }
}
