/*
 * Lazily reads one pixel size per id from the ResourceDataManager held in the row's marker field.
 * Ids 0, 1 and 2 read the dp150, dp300 and dp0 dimensions, and any other id throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.subscriptions.details.rows.TheBestRow;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import tv.fenvinor.androidtv.R;

/**
 * Supplies pixel sizes for the rail delegate; owner must be a TheBestRow.
 */
public final class RailDimenProvider extends Lambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    public final Object owner;

    public RailDimenProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        if (i == 0) {
            // getDimensionPixelSize is called on every invoke, and the marker field must hold a
            // ResourceDataManager or the cast fails.
            return ((ResourceDataManager) ((TheBestRow) this.owner).marker).getDimensionPixelSize(R.dimen.dp150);
        }
        if (i == 1) {
            return ((ResourceDataManager) ((TheBestRow) this.owner).marker).getDimensionPixelSize(R.dimen.dp300);
        }
        if (i == 2) {
            return ((ResourceDataManager) ((TheBestRow) this.owner).marker).getDimensionPixelSize(R.dimen.dp0);
        }
        throw null;
    }
}
