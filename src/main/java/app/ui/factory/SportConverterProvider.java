/*
 * Deferred provider that resolves SportUiCollectionConverterTv from the TV scope, not the
 * application scope, and returns it without a cast. Each invoke queries the scope again, so a
 * caller can postpone the lookup until it is needed.
 */
package app.ui.factory;

import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv;

import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SportConverterProvider extends Lambda<SportUiCollectionConverterTv> implements Function0<SportUiCollectionConverterTv> {
    public static final SportConverterProvider INSTANCE = new SportConverterProvider();

    public SportConverterProvider() {
        super(0);
    }

    @Override // Function0
    public SportUiCollectionConverterTv invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.TV_SCOPE.getScope().getInstance(SportUiCollectionConverterTv.class, null);
    }
}
