/*
 * Exposes HoverMoviesViewModel.onItemClick as a one-argument function bound to one view model
 * instance, so card clicks reach that instance.
 */
package app.hover.rail.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.content.item.ContentItem;
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel;

public final class HoverCardClickAdapterE extends FunctionReferenceImpl implements Function1 {

    public HoverCardClickAdapterE(HoverMoviesViewModel viewModel) {
        super(1, viewModel, HoverMoviesViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Other argument types fail the ContentItem cast and null fails the check; a valid item is
        // forwarded and Unit is returned.
        ContentItem p12 = (ContentItem) p1;
        Intrinsics.checkNotNullParameter(p12, "p1");
        ((HoverMoviesViewModel) receiver).onItemClick(p12);
        return Unit.INSTANCE;
    }
}
