/*
 * Adapts a ContentCardViewModel into a Function1 that forwards a clicked catalogue item to
 * onCatalogueItemClicked and returns Unit, letting a click listener call the view model directly.
 */
package app.contentcard.presentation;

import app.ui.tv.recycler.delegates.CollectionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

public final class CatalogueItemClickAdapter2 extends FunctionReference implements Function1 {
    public CatalogueItemClickAdapter2(ContentCardViewModel this_apply) {
        // Arity 1 matches the single item argument; the given view model becomes the receiver of
        // every call.
        super(1, this_apply, ContentCardViewModel.class, "onCatalogueItemClicked", "onCatalogueItemClicked(Lru/fenvinor/ui/tv/recycler/delegates/CollectionItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The null check runs before the cast and the call, so a null item never reaches the
        // handler.
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ContentCardViewModel) this.receiver).onCatalogueItemClicked((CollectionItem) p1);
        return Unit.INSTANCE;
    }
}
