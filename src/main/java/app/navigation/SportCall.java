package app.navigation;

import ru.fenvinor.feature.sport.tv.api.SportMediatorImpl;
import app.di.AppScopes;
import app.feature.api.collection.CollectionScreenProvider;

/**
 * Navigation call that builds the sport screen for one sport id.
 */
public final class SportCall<A, R> implements r3.b.a.a.k.c {
    public final String sportId;

    public SportCall(String str) {
        this.sportId = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The lookup key is the collection provider class, and the result is cast to the sport
        // mediator.
        SportMediatorImpl mediator = (SportMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, CollectionScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.screenProvider.createSportScreen(this.sportId);
    }
}
