/*
 * Focus listener for content hover rows that mirrors the row's focus onto the header TextView's
 * selected state.
 */
package app.tv.rail.delegates.content;

import android.widget.TextView;

import app.tv.hover.rail.row.delegate.spaced.HoverRowBinding;
import app.ui.carousel.holder.FocusChangeInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rows.hover.model.HoverRowModel;

public final class ContentHoverSelectionBinder extends Lambda<Unit> implements Function1<FocusChangeInfo<HoverRowBinding>, Unit> {
    public static final ContentHoverSelectionBinder INSTANCE = new ContentHoverSelectionBinder();

    public ContentHoverSelectionBinder() {
        super(1);
    }

    @Override
    public Unit invoke(FocusChangeInfo<HoverRowBinding> focusChangeInfo) {
        FocusChangeInfo<HoverRowBinding> info = focusChangeInfo;
        Intrinsics.checkNotNullParameter(info, "$receiver");
        TextView textView = info.holder.binding.cardRowHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.itemRowContentHoverHeader");
        // Selected follows hasFocus in both directions, so losing focus clears it again.
        textView.setSelected(info.hasFocus);
        return Unit.INSTANCE;
    }
}
