/*
 * Exposes the view model's onItemClick as a one-argument Kotlin function that casts its argument
 * to a content item and forwards it.
 */
package hover.movies.view;

import hover.movies.viewmodel.coroutines.HoverMoviesViewModel;
import app.content.item.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickReference extends FunctionReferenceImpl implements Function1 {
    public ItemClickReference(HoverMoviesViewModel viewModel) {
        // The view model passed in becomes the receiver that invoke casts back and calls.
        super(1, viewModel, HoverMoviesViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ContentItem hoverCardItem = (ContentItem) obj;
        Intrinsics.checkNotNullParameter(hoverCardItem, "p1");
        ((HoverMoviesViewModel) this.receiver).onItemClick(hoverCardItem);
        // Unit is returned because a Kotlin function with no result still hands its caller a
        // value.
        return Unit.INSTANCE;
    }
}
