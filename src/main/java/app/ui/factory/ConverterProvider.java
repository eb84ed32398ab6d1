/*
 * Deferred provider that looks up the ISportPreferences instance in the application scope and
 * returns it as Reportable; each invoke queries the scope again.
 */
package app.ui.factory;

import app.common.marker.Reportable;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterProvider extends Lambda<Reportable> implements Function0<Reportable> {
    public static final ConverterProvider INSTANCE = new ConverterProvider();

    public ConverterProvider() {
        super(0);
    }

    @Override // Function0
    public Reportable invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // The cast throws ClassCastException if the registered instance does not implement
        // Reportable.
        return (Reportable) AppScopes.APP_SCOPE.getScope().getInstance(ru.fenvinor.sdk.domain.prefs.ISportPreferences.class, null);
    }
}
