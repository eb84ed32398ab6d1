/*
 * Callable reference that reloads the sport collection on the wrapped view model from scratch,
 * reading the view model from the reference's receiver.
 */
package app.sport.collection;

import ru.fenvinor.feature.sportCollection.tv.presentation.SportCollectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReloadCollectionHandler extends FunctionReferenceImpl implements Function0 {
    public ReloadCollectionHandler(SportCollectionViewModel sportCollectionViewModel) {
        super(0, sportCollectionViewModel, SportCollectionViewModel.class, "reloadCollection", "reloadCollection()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        SportCollectionViewModel sportCollectionViewModel = (SportCollectionViewModel) this.receiver;
        // The count and the item list are reset before loadCollection, so the load starts from
        // zero items rather than from the previous contents.
        sportCollectionViewModel.totalCount = 0;
        sportCollectionViewModel.items.clear();
        sportCollectionViewModel.loadCollection();
        return Unit.INSTANCE;
    }
}
