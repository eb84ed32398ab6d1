package app.navigation;

import ru.fenvinor.feature.player.tv.api.PlayerMediatorImpl;
import app.di.AppScopes;
import app.feature.api.subtitles.SubtitlesScreenProvider;

/**
 * Navigation call that builds the player source screen for one source string.
 */
public final class PlayerSourceCall<A, R> implements r3.b.a.a.k.c {
    public final String playerSource;

    public PlayerSourceCall(String str) {
        this.playerSource = str;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The lookup key is the subtitles provider class, and the result is cast to the player
        // mediator.
        PlayerMediatorImpl mediator = (PlayerMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, SubtitlesScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentFactory.createSourceScreen(this.playerSource);
    }
}
