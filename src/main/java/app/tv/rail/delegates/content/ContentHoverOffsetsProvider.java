/*
 * Builds the content hover row's item decorator, using small_row_items_offset,
 * small_row_first_item_offset and small_row_last_item_offset from the holder's resources.
 */
package app.tv.rail.delegates.content;

import android.content.res.Resources;

import app.recycler.decor.DirectedOffsetItemsDecorator;
import app.ui.carousel.holder.RowCellRequest;
import app.view.extensions.CommonExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;

public final class ContentHoverOffsetsProvider extends Lambda<DirectedOffsetItemsDecorator> implements Function1<RowCellRequest, DirectedOffsetItemsDecorator> {
    public static final ContentHoverOffsetsProvider INSTANCE = new ContentHoverOffsetsProvider();

    public ContentHoverOffsetsProvider() {
        super(1);
    }

    @Override
    public DirectedOffsetItemsDecorator invoke(RowCellRequest rowCellRequest) {
        RowCellRequest receiver = rowCellRequest;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Resources viewHolderResources = CommonExtensionsKt.getViewHolderResources(receiver.holder);
        // Unlike the small and edge providers, no offset slot is zero here. The three dimensions
        // are read in argument order.
        return new DirectedOffsetItemsDecorator(false, viewHolderResources.getDimensionPixelSize(R.dimen.small_row_items_offset), viewHolderResources.getDimensionPixelSize(R.dimen.small_row_first_item_offset), viewHolderResources.getDimensionPixelSize(R.dimen.small_row_last_item_offset));
    }
}
