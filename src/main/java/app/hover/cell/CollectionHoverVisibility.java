/*
 * Handles focus changes on a collection hover cell by toggling its layers image: hidden while the
 * cell has focus and shown otherwise. It uses INVISIBLE rather than GONE, so the hidden layers
 * view still takes up its space in the layout. The serial variant uses GONE instead.
 */
package app.hover.cell;

import android.view.View;

import ui.hover.rail.cell.sticker.binding.RailCellStickerBinding;
import ui.rail.cell.FocusChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionHoverVisibility extends Lambda implements Function1 {
    public static final CollectionHoverVisibility INSTANCE = new CollectionHoverVisibility();

    @Override
    public Object invoke(Object o) {
        FocusChangedEvent event = (FocusChangedEvent) o;
        Intrinsics.checkNotNullParameter(event, "$receiver");
        View layersView = ((RailCellStickerBinding) event.getHolder().binding).layersImage;
        Intrinsics.checkNotNullExpressionValue(layersView, "holder.binding.layersImage");
        layersView.setVisibility(event.getHasFocus() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public CollectionHoverVisibility() {
        super(1);
    }
}
