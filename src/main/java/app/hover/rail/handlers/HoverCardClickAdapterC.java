package app.hover.rail.handlers;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.k;

import app.content.item.ContentItem;
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel;

/**
 * Function object bound to one view model that forwards a single item to onItemClick; invoke
 * always returns Unit.
 */
public final class HoverCardClickAdapterC extends k implements Function1 {

    public HoverCardClickAdapterC(HoverMoviesViewModel viewModel) {
        super(1, viewModel, HoverMoviesViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ContentItem p12 = (ContentItem) p1;
        // A null item fails here, before the view model sees it.
        Intrinsics.e(p12, "p1");
        ((HoverMoviesViewModel) receiver).onItemClick(p12);
        return Unit.INSTANCE;
    }
}
