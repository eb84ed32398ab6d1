package app.navigation;

import ru.fenvinor.feature.draneTro.tv.api.DraneTroMediatorImpl;
import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

/**
 * Navigation call that builds the sport card "open" screen for one card id.
 */
public final class DraneTroOpenCall<A, R> implements r3.b.a.a.k.c {
    public final String cardId;

    public DraneTroOpenCall(String str) {
        this.cardId = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // Looked up via the channel provider class, then cast to the sport card mediator.
        DraneTroMediatorImpl mediator = (DraneTroMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, ChannelScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentFactory.createOpenScreen(this.cardId);
    }
}
