/*
 * Kotlin function that maps a Class to the instance that ROOT_SCOPE's toothpick scope provides for
 * it.
 */
package app.root.restore;

import app.component.holder.ApiProvider;
import app.di.AppScopes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RootInstanceLookup extends Lambda implements Function1 {
    public static final RootInstanceLookup INSTANCE = new RootInstanceLookup();

    public RootInstanceLookup() {
        super(1);
    }

    public Object invoke(Object obj) {
        Class clazz = (Class) obj;
        Intrinsics.checkNotNullParameter(clazz, "it");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        AppScopes appScopes = AppScopes.INSTANCE;
        // The result is cast to ApiProvider, so a class bound to anything else throws
        // ClassCastException; both null checks test the same argument.
        return (ApiProvider) AppScopes.ROOT_SCOPE.getScope().getInstance(clazz);
    }
}
