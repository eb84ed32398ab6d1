/*
 * Supplies payment purchase-info sizes on demand from a stored Context. Kind 0 gives a small
 * spacing value, kind 1 the cover height and kind 2 the cover width, each in integer pixels.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class PurchaseInfoDimenFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object context;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // getDimensionPixelSize rounds to whole pixels. The field must be a Context, or
                // the cast fails on invoke.
                return ((Context) context).getResources().getDimensionPixelSize(R.dimen.dp8);
            case 1:
                return ((Context) context).getResources().getDimensionPixelSize(R.dimen.payment_purchase_info_cover_height);
            case 2:
                return ((Context) context).getResources().getDimensionPixelSize(R.dimen.payment_purchase_info_cover_width);
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public PurchaseInfoDimenFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.context = obj;
    }
}
