package app.settings.tv.binding;

import app.activation.phone.CodeSentFlag;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

/**
 * Lazy initializer that resolves CodeSentFlag from the settings scope. That scope must be open
 * when the lazy is first read.
 */
public final class SubscriptionApiProvider extends Lambda<CodeSentFlag> implements Function0<CodeSentFlag> {
    public static final SubscriptionApiProvider INSTANCE = new SubscriptionApiProvider();

    public SubscriptionApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public CodeSentFlag invoke() {
        Scope scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
        return scope.getInstance(CodeSentFlag.class, null);
    }
}
