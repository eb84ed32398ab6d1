/*
 * Holds a String and, on create, builds the genre fragment from it through the
 * GenreScreenProvider. The provider is fetched from the root DI scope each time create runs, so it
 * must be registered before this screen opens.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.genre.GenreScreenProvider;

public final class SportCollectionCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String collectionId;

    public SportCollectionCall(String str) {
        this.collectionId = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        GenreScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(GenreScreenProvider.class);
        return mediator.getApi().createGenreFragment(this.collectionId);
    }
}
