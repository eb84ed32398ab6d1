/*
 * Supplies sports hover logo sizes on demand. Kind 0 reads the team logo size and kind 1 reads the
 * tournament logo size, both as pixel integers from the stored resource manager.
 */
package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import x0.a.o.j.marker.Marker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class HoverSportLogoSizeFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object resourceManager;

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            // The manager must be both a Marker and a ResourceDataManager for these casts to
            // succeed.
            return Integer.valueOf(((ResourceDataManager) (Marker) this.resourceManager).getDimensionPixelSize(R.dimen.hover_sport_team_logo_size));
        }
        if (i == 1) {
            return Integer.valueOf(((ResourceDataManager) (Marker) this.resourceManager).getDimensionPixelSize(R.dimen.hover_sport_game_tournament_logo_size));
        }
        // Any other kind throws a NullPointerException.
        throw null;
    }

    public HoverSportLogoSizeFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.resourceManager = obj;
    }
}
