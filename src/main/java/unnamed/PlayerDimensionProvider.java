/*
 * Lazily reads a dimension through the resource manager stored in a PurchaseRow's marker field:
 * variant 0 asks getDimension2 for dp250 and variant 1 for dp0. The marker must be a
 * ResourceDataManager, and any other variant throws NullPointerException.
 */
package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import app.subscriptions.details.rows.PurchaseRow;

import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerDimensionProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object player;

    public PlayerDimensionProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.player = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is fetched again on every invoke; nothing is cached here.
                return ((ResourceDataManager) ((PurchaseRow) this.player).marker).getDimension2(R.dimen.dp250);
            case 1:
                return ((ResourceDataManager) ((PurchaseRow) this.player).marker).getDimension2(R.dimen.dp0);
            default:
                throw null;
        }
    }
}
