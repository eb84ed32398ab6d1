/*
 * Records analytics for a selected catalogue item and is launched by ItemSelectionHandler before
 * it navigates. For CatalogueElement items it sends a redirect event from the current catalogue's
 * key to the item's key. It then sends a SELECT action with the item, the catalogue's full name,
 * the GRID container and the view model's current page. Other items send nothing.
 */
package app.tv.catalogue.presentation;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.analytics.list.ContainerType;
import app.analytics.list.ListAction;
import app.eldaren.element.BaseElement;
import app.eldaren.element.CacheKeys;
import app.rail.items.CatalogueElement;
import app.rail.items.CatalogueItemBase;
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel$trackSelectItem$1", f = "CatalogueViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectItemTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatalogueViewModel viewModel;
    public final CatalogueItemBase $item;

    public SelectItemTracker(CatalogueViewModel catalogueViewModel, CatalogueItemBase catalogueItemBase, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalogueViewModel;
        this.$item = catalogueItemBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // invoke runs the body at once on a fresh copy and returns Unit.
        SelectItemTracker selectItemTracker = new SelectItemTracker(this.viewModel, this.$item, continuation);
        Unit unit = Unit.INSTANCE;
        selectItemTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SelectItemTracker(this.viewModel, this.$item, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any event is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$item instanceof CatalogueElement) {
            // The redirect keys come from CacheKeys.buildKey with a type enum name and an alias:
            // the catalogue's collection type and alias for the source, and the item's type and
            // alias for the target.
            EventMarker eventMarker = this.viewModel.analytics;
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(CacheKeys.buildKey(this.viewModel.getCollectionType().name(), this.viewModel.getAlias()), CacheKeys.buildKey(((CatalogueElement) this.$item).getType().name(), ((CatalogueElement) this.$item).getAlias()));
            // The position sent is currentPage, which HiddenTitleUpdater stores when invoked, not
            // the item's own index, so it is the last grid position reported before the selection.
            EventMarker eventMarker2 = this.viewModel.analytics;
            ((AnalyticsTrackerImpl) eventMarker2).trackElementAction(ListAction.SELECT, new BaseElement(((CatalogueElement) this.$item).getId(), ((CatalogueElement) this.$item).getType().name(), ((CatalogueElement) this.$item).getAlias()), this.viewModel.getCatalogueFullName(), ContainerType.GRID, new Integer(this.viewModel.currentPage));
        }
        return Unit.INSTANCE;
    }
}
