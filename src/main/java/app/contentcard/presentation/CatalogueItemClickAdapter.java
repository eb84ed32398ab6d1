/*
 * Wraps a ContentCardViewModel as a one-argument callable that hands each clicked catalogue item
 * to its onCatalogueItemClicked method, so the view model's handler can be passed wherever a
 * Function1 listener is expected.
 */
package app.contentcard.presentation;

import app.ui.tv.recycler.delegates.CollectionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

public final class CatalogueItemClickAdapter extends FunctionReference implements Function1 {
    public CatalogueItemClickAdapter(ContentCardViewModel this_apply) {
        // The view model is kept as the receiver that invoke calls; the name and signature
        // describe the referenced method.
        super(1, this_apply, ContentCardViewModel.class, "onCatalogueItemClicked", "onCatalogueItemClicked(Lru/fenvinor/ui/tv/recycler/delegates/CollectionItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A null item throws here, before the view model is reached.
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ContentCardViewModel) this.receiver).onCatalogueItemClicked((CollectionItem) p1);
        return Unit.INSTANCE;
    }
}
