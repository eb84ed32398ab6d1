package app.player.tracks2;

import java.util.UUID;

import r3.c.a.b.c2.a0;
import r3.c.a.b.c2.y;

import t3.u.c.Intrinsics;

/**
 * Returns the same source whatever UUID is asked for.
 */
public final class TrackSourceResolver implements y.d {
    public final a0 source;

    public TrackSourceResolver(a0 a0Var) {
        this.source = a0Var;
    }

    @Override // r3.c.a.b.c2.y.d
    public final y a(UUID uuid) {
        // A null UUID throws even though it is never used.
        Intrinsics.e(uuid, "it");
        return this.source;
    }
}
