package app.content.filter;

import android.view.View;

import ui.hover.rail.cell.genre.binding.GenreHoverBinding;
import ui.rail.cell.FocusChangedEvent;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Focus handler that toggles the layers image as the genre cell gains or loses focus.
 */
public final class GenreLayersVisibilityBinder extends n implements l {
    public static final GenreLayersVisibilityBinder INSTANCE = new GenreLayersVisibilityBinder();

    public GenreLayersVisibilityBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FocusChangedEvent focusChangedEvent = (FocusChangedEvent) receiver;
        m.e(focusChangedEvent, "$receiver");
        View view = ((GenreHoverBinding) focusChangedEvent.holder.binding).layersImage;
        m.d(view, "holder.binding.itemGenreHoverItemLayers");
        // layers are hidden (INVISIBLE) while the cell is focused
        view.setVisibility(focusChangedEvent.hasFocus ? 4 : 0);
        return p.a;
    }
}
