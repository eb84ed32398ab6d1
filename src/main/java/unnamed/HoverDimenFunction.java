/*
 * Supplies hover card sizes on demand. Each invoke reads one dimension in pixels from the stored
 * resource manager, picking the resource by kind: 0 for the row corner radius, 1 for the cover
 * height and 2 for the item width.
 */
package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import x0.a.o.j.marker.Marker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class HoverDimenFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object resourceManager;

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            // The field is cast through Marker to ResourceDataManager, so the object passed in
            // must be of both types. The value is read again on every invoke, with nothing cached
            // here.
            return Integer.valueOf(((ResourceDataManager) (Marker) this.resourceManager).getDimensionPixelSize(R.dimen.hover_row_corner_radius));
        }
        if (i == 1) {
            return Integer.valueOf(((ResourceDataManager) (Marker) this.resourceManager).getDimensionPixelSize(R.dimen.hover_item_cover_height));
        }
        if (i == 2) {
            return Integer.valueOf(((ResourceDataManager) (Marker) this.resourceManager).getDimensionPixelSize(R.dimen.hover_item_width));
        }
        // Kinds outside 0 to 2 throw a NullPointerException.
        throw null;
    }

    public HoverDimenFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.resourceManager = obj;
    }
}
