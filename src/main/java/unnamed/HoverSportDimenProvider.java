/*
 * Lazily supplies one hover-style sport tournament dimension from a ResourceDataManager. Ids 0 to
 * 3 give the corner radius, item height, logo size and item width, each read through getDimension2
 * on every invoke; other ids throw NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import tv.fenvinor.androidtv.R;

public final class HoverSportDimenProvider extends Lambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be a ResourceDataManager; it is cast on each invoke, and no result is cached here.
     */
    public final Object owner;

    public HoverSportDimenProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        if (i == 0) {
            return ((ResourceDataManager) this.owner).getDimension2(R.dimen.hover_sport_tournament_corner_radius);
        }
        if (i == 1) {
            return ((ResourceDataManager) this.owner).getDimension2(R.dimen.hover_sport_tournament_item_height);
        }
        if (i == 2) {
            return ((ResourceDataManager) this.owner).getDimension2(R.dimen.hover_sport_tournament_logo_size);
        }
        if (i == 3) {
            return ((ResourceDataManager) this.owner).getDimension2(R.dimen.hover_sport_tournament_item_width);
        }
        throw null;
    }
}
