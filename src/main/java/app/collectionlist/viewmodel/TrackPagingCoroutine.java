/*
 * Reports focus moving onto an item (PAGING) and remembers that position as the current selection.
 * For a ContentItem with a non-null id, it builds a RailElement for the new position from the item
 * id and the row's type name, ident and id in rowsLiveData, together with row and column. It then
 * sends a PAGING rail event whose previous element is the earlier cached selection. Finally it
 * overwrites cachedRowRequest with the new item, row and column. Other items, or content with a
 * null id, change nothing.
 */
package app.collectionlist.viewmodel;

import java.util.List;

import app.analytics.rail.RailAnalytics;
import app.catalogue.state.CollectionElement;
import app.eldaren.element.RailElement;
import app.rail.items.ContentItem;
import app.table.SelectionMode;
import app.util.coroutines.ResultUtils;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.CollectionListViewModel$trackPaging$1", f = "CollectionListViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackPagingCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CollectionListViewModel viewModel;
    public final Object item;
    // Position of the focused item; row also indexes rowsLiveData to find the row's details.
    public final int row;
    public final int column;

    public TrackPagingCoroutine(CollectionListViewModel collectionListViewModel, Object obj, int i, int i2, Continuation dVar) {
        super(2, dVar);
        this.viewModel = collectionListViewModel;
        this.item = obj;
        this.row = i;
        this.column = i2;
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new TrackPagingCoroutine(this.viewModel, this.item, this.row, this.column, dVar);
    }

    @Override // Function2
    public final Object invoke(Object obj, Continuation<? super Unit> dVar) {
        Continuation<? super Unit> dVar2 = dVar;
        Intrinsics.checkNotNullParameter(dVar2, "completion");
        // Runs the body synchronously on a fresh copy and returns its result.
        return new TrackPagingCoroutine(this.viewModel, this.item, this.row, this.column, dVar2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.item;
        String str = null;
        String id;
        if (obj2 instanceof ContentItem) {
            id = ((ContentItem) obj2).getId();
        } else {
            id = null;
        }
        if (id != null) {
            SelectedItem selectedItem = this.viewModel.cachedRowRequest;
            // Read before cachedRowRequest is overwritten below, so the event pairs the old
            // position with the new one.
            RailElement previous = selectedItem != null ? CollectionListViewModel.toRailElement(this.viewModel, selectedItem) : null;
            List<CollectionElement> d2 = this.viewModel.rowsLiveData.getValue();
            CollectionElement element;
            // A missing live data value or an out-of-range row leaves element null, and the type,
            // ident and row id all fall back to empty strings.
            if (d2 != null) {
                element = CollectionsKt.getOrNull(d2, this.row);
            } else {
                element = null;
            }
            ElementType elementType;
            String typeName;
            if (element != null && (elementType = element.type) != null) {
                typeName = elementType.name();
            } else {
                typeName = null;
            }
            String str2 = typeName != null ? typeName : "";
            String ident = element != null ? element.ident : null;
            String str3 = ident != null ? ident : "";
            String rowId = element != null ? element.id : null;
            String str5 = rowId != null ? rowId : "";
            // Example: id c1 at row 2, column 4, in a row with type name T, ident i and id r,
            // gives RailElement(c1, T, i, r, 2, 4).
            RailElement current = new RailElement(id, str2, str3, str5, this.row, this.column);
            CollectionListViewModel collectionListViewModel = this.viewModel;
            RailAnalytics.trackRail(collectionListViewModel.analytics, SelectionMode.PAGING, collectionListViewModel.getCollectionTitle(), previous, current, null, 16, null);
            // The row id is looked up again in the same way, with the empty string as the
            // fallback.
            List<CollectionElement> d4 = this.viewModel.rowsLiveData.getValue();
            if (d4 != null) {
                CollectionElement element2 = CollectionsKt.getOrNull(d4, this.row);
                if (element2 != null) {
                    str = element2.id;
                }
            }
            String str4 = str != null ? str : "";
            // The next paging event uses this as its previous element, and TrackClickCoroutine
            // uses it for SELECT events.
            this.viewModel.cachedRowRequest = new SelectedItem(id, str4, this.row, this.column);
        }
        return Unit.INSTANCE;
    }
}
