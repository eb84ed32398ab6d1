package app.hover.rail.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.hover.rail.presentation.viewmodel.HoverRailViewModel;
import app.content.item.ContentItem;

/**
 * Forwards to onItemClick; an item that is not a ContentItem fails the cast before reaching the
 * view model.
 */
public final class HoverBannerClickRef extends FunctionReferenceImpl implements Function1 {
    public HoverBannerClickRef(HoverRailViewModel viewModel) {
        super(1, viewModel, HoverRailViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        ((HoverRailViewModel) this.receiver).onItemClick((ContentItem) item);
        return Unit.INSTANCE;
    }
}
