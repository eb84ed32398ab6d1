package app.tv.rail.delegates.content;

import android.widget.TextView;

import app.tv.hover.rail.row.delegate.spaced.HoverRowBinding;
import app.ui.carousel.holder.FocusChangeInfo;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;
import ui.rows.hover.model.HoverRowModel;

/**
 * Focus listener that marks the header selected while the row has focus and clears it when focus
 * leaves, so selected-state styling tracks focus.
 */
public final class ContentHoverSelectionBinder extends Lambda implements Function1<FocusChangeInfo<HoverRowModel, HoverRowBinding>, Unit> {
    public static final ContentHoverSelectionBinder INSTANCE = new ContentHoverSelectionBinder();

    public ContentHoverSelectionBinder() {
        super(1);
    }

    @Override
    public Unit invoke(FocusChangeInfo<HoverRowModel, HoverRowBinding> focusChangeInfo) {
        FocusChangeInfo<HoverRowModel, HoverRowBinding> info = focusChangeInfo;
        Intrinsics.e(info, "$receiver");
        TextView textView = info.holder.binding.header;
        Intrinsics.d(textView, "holder.binding.itemRowContentHoverHeader");
        textView.setSelected(info.hasFocus);
        return Unit.INSTANCE;
    }
}
