package app.navigation;

import ru.fenvinor.feature.player.tv.api.PlayerMediatorImpl;
import app.di.AppScopes;
import app.feature.api.subtitles.SubtitlesScreenProvider;
import app.feature.api.track.LiveElement;

/**
 * Navigation call that builds the player track screen for one LiveElement captured at
 * construction.
 */
public final class PlayerTrackCall<A, R> implements r3.b.a.a.k.c {
    public final LiveElement track;

    public PlayerTrackCall(LiveElement liveElement) {
        this.track = liveElement;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // Resolved from the root scope on every call instead of being cached.
        PlayerMediatorImpl mediator = (PlayerMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, SubtitlesScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.fragmentFactory.createTrackScreen(this.track);
    }
}
