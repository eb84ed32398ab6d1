/*
 * Returns one dimension from ResourceDataManager on each call to invoke, chosen by kind: 0 gives
 * the hover row corner radius, 1 the hover item cover height, and 2 the hover item width.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.core.providers.resources.ResourceDataManager;

public final class DimensionProvider extends Lambda<Float> implements Function0<Float> {
    public final int kind;
    public final Object resources;

    @Override
    public final Float invoke() {
        int i = this.kind;
        if (i == 0) {
            return Float.valueOf(((ResourceDataManager) resources).getDimension2(tv.fenvinor.androidtv.R.dimen.hover_row_corner_radius));
        }
        if (i == 1) {
            return Float.valueOf(((ResourceDataManager) resources).getDimension2(tv.fenvinor.androidtv.R.dimen.hover_item_cover_height));
        }
        if (i == 2) {
            return Float.valueOf(((ResourceDataManager) resources).getDimension2(tv.fenvinor.androidtv.R.dimen.hover_item_width));
        }
        // Any other kind reaches throw null, so only 0, 1 and 2 are valid.
        throw null;
    }

    public DimensionProvider(int i, Object obj) {
        // super(0) declares the Lambda arity as zero, which matches Function0.
        super(0);
        this.kind = i;
        this.resources = obj;
    }
}
