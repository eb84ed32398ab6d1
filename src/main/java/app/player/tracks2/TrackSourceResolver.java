/*
 * ExoMediaDrm.Provider that returns the one FrameworkMediaDrm it was built with for every
 * requested scheme UUID, so all DRM schemes share that instance.
 */
package app.player.tracks2;

import java.util.UUID;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class TrackSourceResolver implements ExoMediaDrm.Provider {
    public final FrameworkMediaDrm source;

    public TrackSourceResolver(FrameworkMediaDrm a0Var) {
        this.source = a0Var;
    }

    @Override // com.google.android.exoplayer2.drm.ExoMediaDrm.Provider
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // The UUID is only null-checked and does not affect which instance is returned.
        Intrinsics.checkNotNullParameter(uuid, "it");
        return this.source;
    }
}
