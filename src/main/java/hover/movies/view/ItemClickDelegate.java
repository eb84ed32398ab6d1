/*
 * Wraps the view model's onItemClick as a one-argument function, so a click handler can pass a
 * content item straight to it.
 */
package hover.movies.view;

import hover.movies.viewmodel.coroutines.HoverMoviesViewModel;
import app.content.item.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickDelegate extends FunctionReferenceImpl implements Function1 {
    public ItemClickDelegate(HoverMoviesViewModel viewModel) {
        // Arity 1, with the view model as the bound receiver; the name and signature strings only
        // describe the reference, and invoke makes the call itself.
        super(1, viewModel, HoverMoviesViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ContentItem hoverCardItem = (ContentItem) obj;
        // A null item throws here, before the view model is reached.
        Intrinsics.checkNotNullParameter(hoverCardItem, "p1");
        ((HoverMoviesViewModel) this.receiver).onItemClick(hoverCardItem);
        return Unit.INSTANCE;
    }
}
