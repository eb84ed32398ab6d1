package app.navigation;

import ru.fenvinor.feature.sportCollection.tv.api.SportCollectionMediatorImpl;
import app.di.AppScopes;
import app.feature.api.genre.GenreScreenProvider;

/**
 * Navigation call that builds a sport collection screen for one collection id.
 */
public final class SportCollectionCall<A, R> implements r3.b.a.a.k.c {
    public final String collectionId;

    public SportCollectionCall(String str) {
        this.collectionId = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The lookup key is the genre provider class, and the result is cast to the sport
        // collection mediator.
        SportCollectionMediatorImpl mediator = (SportCollectionMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, GenreScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentProvider.createCollectionScreen(this.collectionId);
    }
}
