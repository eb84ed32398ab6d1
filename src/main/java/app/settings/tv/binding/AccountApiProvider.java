/*
 * Supplies the PhoneSentFlag bound in the settings-menu internal scope, looking it up again on
 * each invoke; when wrapped in a kotlin lazy, the lookup runs on first access and the result is
 * cached.
 */
package app.settings.tv.binding;

import app.activation.phone.PhoneSentFlag;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

public final class AccountApiProvider extends Lambda<PhoneSentFlag> implements Function0<PhoneSentFlag> {
    public static final AccountApiProvider INSTANCE = new AccountApiProvider();

    public AccountApiProvider() {
        // Arity 0 marks this as a zero-argument function.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public PhoneSentFlag invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        // A null name selects the unnamed binding for the class.
        return scope.getInstance(PhoneSentFlag.class, null);
    }
}
