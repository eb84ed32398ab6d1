/*
 * Lazily reads one sport-banner dimension in whole pixels through a ResourceDataManager, boxed as
 * Integer: variant 0 the hover corner radius, variant 1 the item height and variant 2 the item
 * width. The value is read anew on each invoke, and a variant outside 0 to 2 throws
 * NullPointerException.
 */
package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SportBannerDimensionProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * Must be a ResourceDataManager; it is cast on every call, so a wrong type only fails when
     * invoked.
     */
    public final Object resourceHolder;

    public SportBannerDimensionProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.resourceHolder = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(((ResourceDataManager) this.resourceHolder).getDimensionPixelSize(R.dimen.hover_sport_banner_corner_radius));
            case 1:
                return Integer.valueOf(((ResourceDataManager) this.resourceHolder).getDimensionPixelSize(R.dimen.sport_banner_item_height));
            case 2:
                return Integer.valueOf(((ResourceDataManager) this.resourceHolder).getDimensionPixelSize(R.dimen.sport_banner_item_width));
            default:
                throw null;
        }
    }
}
