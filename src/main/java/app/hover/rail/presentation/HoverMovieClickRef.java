/*
 * Function reference bound to one HoverRailViewModel that passes each received item to its
 * onItemClick.
 */
package app.hover.rail.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.hover.rail.presentation.viewmodel.HoverRailViewModel;
import app.content.item.ContentItem;

public final class HoverMovieClickRef extends FunctionReferenceImpl implements Function1 {
    public HoverMovieClickRef(HoverRailViewModel viewModel) {
        // The view model is kept as the bound receiver and the arity is fixed at one.
        super(1, viewModel, HoverRailViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    /**
     * Casts the argument to ContentItem, so any other type throws ClassCastException, then returns
     * Unit as Function1 requires.
     */
    @Override
    public Object invoke(Object item) {
        ((HoverRailViewModel) this.receiver).onItemClick((ContentItem) item);
        return Unit.INSTANCE;
    }
}
