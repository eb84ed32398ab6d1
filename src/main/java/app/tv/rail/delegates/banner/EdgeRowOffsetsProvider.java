/*
 * Builds an item decorator for edge rows from a cell request. The values come from the holder's
 * resources: zero in the between-item slot, plus the small-row first-item and last-item offsets.
 */
package app.tv.rail.delegates.banner;

import android.content.res.Resources;

import app.recycler.decor.DirectedOffsetItemsDecorator;
import app.ui.carousel.holder.RowCellRequest;
import app.view.extensions.CommonExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;

public final class EdgeRowOffsetsProvider extends Lambda<DirectedOffsetItemsDecorator> implements Function1<RowCellRequest, DirectedOffsetItemsDecorator> {
    public static final EdgeRowOffsetsProvider INSTANCE = new EdgeRowOffsetsProvider();

    public EdgeRowOffsetsProvider() {
        super(1);
    }

    @Override
    public DirectedOffsetItemsDecorator invoke(RowCellRequest rowCellRequest) {
        RowCellRequest receiver = rowCellRequest;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Resources viewHolderResources = CommonExtensionsKt.getViewHolderResources(receiver.holder);
        int dimensionPixelSize = viewHolderResources.getDimensionPixelSize(R.dimen.small_row_first_item_offset);
        // Compared with SmallRowOffsetsProvider, the zero and the last-item dimension trade
        // places. Here 0 fills the second argument and small_row_last_item_offset fills the final
        // one.
        return new DirectedOffsetItemsDecorator(false, 0, dimensionPixelSize, viewHolderResources.getDimensionPixelSize(R.dimen.small_row_last_item_offset));
    }
}
