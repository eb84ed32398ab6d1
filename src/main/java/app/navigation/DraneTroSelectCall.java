package app.navigation;

import ru.fenvinor.feature.draneTro.tv.api.DraneTroMediatorImpl;
import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

/**
 * Navigation call that builds the sport card "select" screen for the selection string fixed at
 * construction.
 */
public final class DraneTroSelectCall<A, R> implements r3.b.a.a.k.c {
    public final String cardSelection;

    public DraneTroSelectCall(String str) {
        this.cardSelection = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // It shares its lookup with the open and close calls, so all three reach the same mediator
        // type.
        DraneTroMediatorImpl mediator = (DraneTroMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, ChannelScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentFactory.createSelectScreen(this.cardSelection);
    }
}
