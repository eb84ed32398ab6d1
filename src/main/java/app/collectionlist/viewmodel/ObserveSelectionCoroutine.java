/*
 * On each new list of rail rows, finds where the view model's pending selection now sits. Each row
 * gets its id from rowsLiveData at the same index, or the empty string when there is none. Every
 * item's id, taken through getItemId, is compared with the pending item's id and row id. When both
 * match but the row or column differ, the new position is stored in cachedRowRequest and the (row,
 * column) pair is posted on rowRangeEvent. If pendingRowRequest is null, nothing is done.
 */
package app.collectionlist.viewmodel;

import java.util.List;

import app.catalogue.state.CollectionElement;
import app.rail.items.CatalogueItemBase;
import app.recycler.rail.row.RailRowData;
import app.util.coroutines.ResultUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.CollectionListViewModel$observeCollection$1$4", f = "CollectionListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveSelectionCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Emitted rows handed over by create or invoke; invokeSuspend treats them as a List of
    // RailRowData.
    public Object rows;
    public final Owner owner;

    public ObserveSelectionCoroutine(Owner owner, Continuation dVar) {
        super(2, dVar);
        this.owner = owner;
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ObserveSelectionCoroutine observeSelectionCoroutine = new ObserveSelectionCoroutine(this.owner, dVar);
        observeSelectionCoroutine.rows = obj;
        return (Continuation<Unit>) (Continuation) observeSelectionCoroutine;
    }

    @Override // Function2
    public final Object invoke(Object obj, Continuation<? super Unit> dVar) {
        Continuation<? super Unit> dVar2 = dVar;
        Intrinsics.checkNotNullParameter(dVar2, "completion");
        ObserveSelectionCoroutine observeSelectionCoroutine = new ObserveSelectionCoroutine(this.owner, dVar2);
        observeSelectionCoroutine.rows = obj;
        Unit unit = Unit.INSTANCE;
        observeSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        List list = (List) this.rows;
        CollectionListViewModel collectionListViewModel = this.owner.viewModel;
        SelectedItem selectedItem = collectionListViewModel.pendingRowRequest;
        // With no pending request there is nothing to relocate, so the rows are not scanned at
        // all.
        if (selectedItem != null) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Row ids come from rowsLiveData by index, not from the emitted rows. Both lists
                // are therefore matched position by position, and a row index past the end of
                // rowsLiveData gives an empty id.
                List<CollectionElement> d = collectionListViewModel.rowsLiveData.getValue();
                CollectionElement element;
                String str;
                if (d != null && (element = CollectionsKt.getOrNull(d, i2)) != null) {
                    str = element.id;
                } else {
                    str = null;
                }
                // An empty id can only match a pending request whose row id is also empty.
                if (str == null) {
                    str = "";
                }
                int itemCount = ((RailRowData) list.get(i2)).getItems().size();
                for (int i = 0; i < itemCount; i++) {
                    String id = collectionListViewModel.getItemId((CatalogueItemBase) ((RailRowData) list.get(i2)).getItems().get(i));
                    // the pending item moved to another position: remember it there and announce the new position
                    if (Intrinsics.areEqual(selectedItem.id, id) && Intrinsics.areEqual(selectedItem.rowId, str) && (selectedItem.row != i2 || selectedItem.column != i)) {
                        // Example: a pending item recorded at row 0, column 2 is found in the same
                        // row at column 0. This stores SelectedItem(id, rowId, 0, 0) and posts (0,
                        // 0). pendingRowRequest itself is left unchanged.
                        collectionListViewModel.cachedRowRequest = new SelectedItem(id, str, i2, i);
                        collectionListViewModel.rowRangeEvent.setValue(new Pair<>(i2, i));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
