/*
 * Records an analytics paging event for the grid item at a given index. When launched, it reads
 * the view model's current collections data and picks the item at pageIndex. If that item is a
 * ContentItem, it reports a PAGING action to the analytics tracker with the item, the catalogue's
 * full name, the GRID container and the index.
 */
package app.tv.catalogue.presentation;

import java.util.List;

import app.core.viewmodel.rx.Resource;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.analytics.list.ContainerType;
import app.analytics.list.ListAction;
import app.eldaren.element.BaseElement;
import app.rail.items.CatalogueItemBase;
import app.rail.items.ContentItem;
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel$trackPaging$1", f = "CatalogueViewModel.kt", l = {}, m = "invokeSuspend")
public final class PagingTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatalogueViewModel viewModel;
    // Index into the collections list, also sent as the event's position.
    public final int pageIndex;

    public PagingTracker(CatalogueViewModel catalogueViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalogueViewModel;
        this.pageIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PagingTracker pagingTracker = new PagingTracker(this.viewModel, this.pageIndex, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body at once on a fresh copy and returns Unit, ignoring the first
        // argument.
        pagingTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PagingTracker(this.viewModel, this.pageIndex, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The LiveData value is read when the body runs, so it reflects the data current at that
        // moment, not at launch.
        Resource<List<CatalogueItemBase>> resource = (Resource) this.viewModel.getCollectionsData().getValue();
        if (resource != null) {
            List<CatalogueItemBase> items = resource.getData();
            if (items != null) {
                // getOrNull turns an out-of-range index into null: with two items, pageIndex 3 or
                // -1 tracks nothing. A null resource or a null data list also tracks nothing.
                CatalogueItemBase catalogueItemBase = CollectionsKt.getOrNull(items, this.pageIndex);
                if (catalogueItemBase != null) {
                    // Items of other types produce no event.
                    ContentItem contentItem = (ContentItem) (!(catalogueItemBase instanceof ContentItem) ? null : catalogueItemBase);
                    if (contentItem != null) {
                        EventMarker eventMarker = this.viewModel.analytics;
                        ListAction action = ListAction.PAGING;
                        Intrinsics.checkNotNullParameter(contentItem, "$this$toEldarenElement");
                        // The element carries the id, the type's enum name and the alias.
                        BaseElement element = new BaseElement(contentItem.getId(), contentItem.getType().name(), contentItem.getAlias());
                        String path = this.viewModel.getCatalogueFullName();
                        ContainerType containerType = ContainerType.GRID;
                        // The tracker call below casts analytics to AnalyticsTrackerImpl, so
                        // another EventMarker implementation fails with ClassCastException.
                        Integer index = new Integer(this.pageIndex);
                        ((AnalyticsTrackerImpl) eventMarker).trackElementAction(action, element, path, containerType, index);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
