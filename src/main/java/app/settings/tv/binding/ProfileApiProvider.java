/*
 * Supplies the PhoneNumberCache bound in the settings-menu internal scope, resolving it on each
 * invoke; SettingsFeature wraps it in a kotlin lazy as bonusApi, so the scope is queried once, on
 * first read.
 */
package app.settings.tv.binding;

import app.activation.phone.PhoneNumberCache;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

public final class ProfileApiProvider extends Lambda<PhoneNumberCache> implements Function0<PhoneNumberCache> {
    public static final ProfileApiProvider INSTANCE = new ProfileApiProvider();

    public ProfileApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public PhoneNumberCache invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        // A null name selects the unnamed binding for the class.
        return scope.getInstance(PhoneNumberCache.class, null);
    }
}
