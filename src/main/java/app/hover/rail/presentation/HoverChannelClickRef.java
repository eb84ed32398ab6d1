/*
 * Bound function reference that forwards its single argument to onItemClick on the
 * HoverRailViewModel given at construction.
 */
package app.hover.rail.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.hover.rail.presentation.viewmodel.HoverRailViewModel;
import app.content.item.ContentItem;

public final class HoverChannelClickRef extends FunctionReferenceImpl implements Function1 {
    public HoverChannelClickRef(HoverRailViewModel viewModel) {
        // Stores the view model as the receiver of a one-argument reference.
        super(1, viewModel, HoverRailViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    /**
     * Casts the argument to ContentItem, which throws ClassCastException for any other type, then
     * returns Unit because Function1 needs a result.
     */
    @Override
    public Object invoke(Object item) {
        ((HoverRailViewModel) this.receiver).onItemClick((ContentItem) item);
        return Unit.INSTANCE;
    }
}
