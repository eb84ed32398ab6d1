/*
 * Computes rail layout sizes in pixels for SvodProductsRailDelegate as no-argument functions.
 * Dimensions and screen width are read from the delegate's positionStore, cast to
 * ResourceDataManager. Kinds 0 and 1 return fixed dimension resources, and kind 2 returns half of
 * the leftover screen width.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.payment.products.presentation.items.SvodProductsRailDelegate;
import ru.fenvinor.core.providers.resources.ResourceDataManager;

import tv.fenvinor.androidtv.R;

public final class DimensionCalculator extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final java.lang.Object owner;

    public DimensionCalculator(int i, java.lang.Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0:
                return java.lang.Integer.valueOf(((ResourceDataManager) ((SvodProductsRailDelegate) this.owner).positionStore).getDimensionPixelSize(R.dimen.dp56));
            case 1:
                return java.lang.Integer.valueOf(((ResourceDataManager) ((SvodProductsRailDelegate) this.owner).positionStore).getDimensionPixelSize(R.dimen.dp8));
            case 2:
                // Subtracts two start insets and the dp364 width from the screen width, then
                // halves the rest with integer division; for a width of 1920, an inset of 112 and
                // a dp364 size of 728, the result is (1920 - 224 - 728) / 2 = 484.
                return java.lang.Integer.valueOf((((ResourceDataManager) ((SvodProductsRailDelegate) this.owner).positionStore).getScreenWidth() - (((java.lang.Number) ((Lazy) ((SvodProductsRailDelegate) this.owner).startInset).getValue()).intValue() * 2) - ((ResourceDataManager) ((SvodProductsRailDelegate) this.owner).positionStore).getDimensionPixelSize(R.dimen.dp364)) / 2);
            default:
                break;
        }
        throw null;
    }
}
