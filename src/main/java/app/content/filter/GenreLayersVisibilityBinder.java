/*
 * Reacts to focus changes on a genre hover cell by toggling its layers image: hidden while the
 * cell has focus, shown otherwise.
 */
package app.content.filter;

import android.view.View;

import ui.hover.rail.cell.genre.binding.GenreHoverBinding;
import ui.rail.cell.FocusChangedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreLayersVisibilityBinder extends Lambda implements Function1 {
    public static final GenreLayersVisibilityBinder INSTANCE = new GenreLayersVisibilityBinder();

    public GenreLayersVisibilityBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FocusChangedEvent focusChangedEvent = (FocusChangedEvent) receiver;
        Intrinsics.checkNotNullParameter(focusChangedEvent, "$receiver");
        // The binding is cast to GenreHoverBinding, so this handler fits only cells built by
        // GenreHoverInflater. Using INVISIBLE rather than GONE keeps the image's layout space, so
        // the cell does not resize as focus moves.
        View view = ((GenreHoverBinding) focusChangedEvent.getHolder().binding).layersImage;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.itemGenreHoverItemLayers");
        // layers are hidden (INVISIBLE) while the cell is focused
        view.setVisibility(focusChangedEvent.getHasFocus() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
