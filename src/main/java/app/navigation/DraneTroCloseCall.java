package app.navigation;

import ru.fenvinor.feature.draneTro.tv.api.DraneTroMediatorImpl;
import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

/**
 * Navigation call that builds the sport card "close" screen for the card string fixed at
 * construction.
 */
public final class DraneTroCloseCall<A, R> implements r3.b.a.a.k.c {
    public final String cardToClose;

    public DraneTroCloseCall(String str) {
        this.cardToClose = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The mediator is resolved from the root scope each time this runs.
        DraneTroMediatorImpl mediator = (DraneTroMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, ChannelScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentFactory.createCloseScreen(this.cardToClose);
    }
}
