/*
 * Holds a String and, on create, passes it to the CollectionScreenProvider API to build the
 * collection item fragment. The provider is fetched from the root DI scope on each create call
 * rather than being kept in a field.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.collection.CollectionScreenProvider;

public final class SportCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String sportId;

    public SportCall(String str) {
        this.sportId = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        CollectionScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(CollectionScreenProvider.class);
        return mediator.getApi().createCollectionItemFragment(this.sportId);
    }
}
