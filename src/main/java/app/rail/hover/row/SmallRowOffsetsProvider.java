/*
 * Builds the item decorator for small rows from a cell request, reading every spacing value from
 * the resources of the request's view holder.
 */
package app.rail.hover.row;

import android.content.res.Resources;

import app.recycler.decor.DirectedOffsetItemsDecorator;
import app.ui.carousel.holder.RowCellRequest;
import app.view.extensions.CommonExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;

public final class SmallRowOffsetsProvider extends Lambda<DirectedOffsetItemsDecorator> implements Function1<RowCellRequest, DirectedOffsetItemsDecorator> {
    public static final SmallRowOffsetsProvider INSTANCE = new SmallRowOffsetsProvider();

    public SmallRowOffsetsProvider() {
        super(1);
    }

    @Override
    public DirectedOffsetItemsDecorator invoke(RowCellRequest rowCellRequest) {
        RowCellRequest receiver = rowCellRequest;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Resources come from the holder, so the pixel sizes resolve against that holder's
        // context.
        Resources viewHolderResources = CommonExtensionsKt.getViewHolderResources(receiver.holder);
        int dimensionPixelSize = viewHolderResources.getDimensionPixelSize(R.dimen.small_row_first_item_offset);
        // The values passed after false are small_row_items_offset, small_row_first_item_offset
        // and 0 in the final slot. The edge and content providers put small_row_last_item_offset
        // in that final slot instead.
        return new DirectedOffsetItemsDecorator(false, viewHolderResources.getDimensionPixelSize(R.dimen.small_row_items_offset), dimensionPixelSize, 0);
    }
}
