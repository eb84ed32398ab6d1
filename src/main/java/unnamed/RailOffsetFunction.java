/*
 * Computes two rail layout sizes in pixels for a CollectionListFragment when invoked. Id 0 gives a
 * start offset derived from centring a big row item on the screen. Id 1 gives the maximum content
 * transition from resources.
 */
package unnamed;

import android.content.res.Resources;

import app.collectionlist.viewmodel.CollectionListFragment;

import tv.fenvinor.androidtv.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RailOffsetFunction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public RailOffsetFunction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                return ((CollectionListFragment) this.target).getResources().getDimension(R.dimen.rail_content_max_transition);
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        float dimension = ((CollectionListFragment) this.target).getResources().getDimension(R.dimen.rail_items_margin_start);
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Half of the screen width left over after one big item, minus the start margin. For a
        // 1920 px screen, a 600 px item and a 48 px margin this gives (1920 - 600) / 2 - 48 = 612.
        // The width comes from the system display metrics, not the fragment's window.
        return Float.valueOf(((((float) system.getDisplayMetrics().widthPixels) - ((CollectionListFragment) this.target).getResources().getDimension(R.dimen.big_row_item_width)) / 2.0f) - dimension);
    }
}
