/*
 * Handles focus changes on a serial hover cell: the layers image is shown when the cell lacks
 * focus and set to GONE when it has focus. GONE removes the view from the layout as well as hiding
 * it, unlike the INVISIBLE used for collection cells. SerialHoverBinder sets it back to VISIBLE on
 * each bind.
 */
package app.hover.rail.cell.delegate;

import android.view.View;

import app.hover.serial.binding.SerialCellLayersBinding;
import ui.rail.cell.FocusChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SerialLayersVisibility extends Lambda implements Function1 {
    public static final SerialLayersVisibility INSTANCE = new SerialLayersVisibility();

    @Override
    public Object invoke(Object o) {
        FocusChangedEvent event = (FocusChangedEvent) o;
        Intrinsics.checkNotNullParameter(event, "$receiver");
        View layersView = ((SerialCellLayersBinding) event.getHolder().binding).layersView;
        Intrinsics.checkNotNullExpressionValue(layersView, "holder.binding.itemHoverSerialItemLayers");
        layersView.setVisibility(!event.getHasFocus() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public SerialLayersVisibility() {
        super(1);
    }
}
