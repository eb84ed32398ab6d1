package app.hover.rail.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.hover.rail.presentation.viewmodel.HoverRailViewModel;
import app.content.item.ContentItem;

/**
 * Calls onItemClick on the bound view model; the item must be a ContentItem, otherwise the cast
 * throws.
 */
public final class HoverPromoClickRef extends FunctionReferenceImpl implements Function1 {
    public HoverPromoClickRef(HoverRailViewModel viewModel) {
        super(1, viewModel, HoverRailViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        ((HoverRailViewModel) this.receiver).onItemClick((ContentItem) item);
        return Unit.INSTANCE;
    }
}
