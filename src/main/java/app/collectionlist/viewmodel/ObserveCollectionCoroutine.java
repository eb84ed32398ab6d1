/*
 * Suspend block that runs on each emitted catalogue page and stores that page's item count in the
 * view model's requestCounter. Both create and invoke build a fresh copy bound to the same owner
 * and put the emitted value into collection before the body runs. ViewModelOwnerFunction later
 * reads the stored count when it reloads catalogue items.
 */
package app.collectionlist.viewmodel;

import app.catalogue.model.CataloguePagination;
import app.util.coroutines.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.CollectionListViewModel$observeCollection$1$2", f = "CollectionListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveCollectionCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Emitted value handed over by create or invoke; invokeSuspend casts it to
    // CataloguePagination, so any other type fails with ClassCastException.
    public Object collection;
    public final Owner owner;

    public ObserveCollectionCoroutine(Owner owner, Continuation dVar) {
        super(2, dVar);
        this.owner = owner;
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ObserveCollectionCoroutine observeCollectionCoroutine = new ObserveCollectionCoroutine(this.owner, dVar);
        observeCollectionCoroutine.collection = obj;
        return (Continuation<Unit>) (Continuation) observeCollectionCoroutine;
    }

    @Override // Function2
    public final Object invoke(Object obj, Continuation<? super Unit> dVar) {
        Continuation<? super Unit> dVar2 = dVar;
        Intrinsics.checkNotNullParameter(dVar2, "completion");
        ObserveCollectionCoroutine observeCollectionCoroutine = new ObserveCollectionCoroutine(this.owner, dVar2);
        observeCollectionCoroutine.collection = obj;
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on the copy and never suspends, so by the time Unit is
        // returned the counter is already updated.
        observeCollectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any shared state is touched.
        ResultUtils.throwOnFailure(obj);
        CataloguePagination cataloguePagination = (CataloguePagination) this.collection;
        // The counter is replaced, not incremented: a page of 20 items sets it to 20 whatever it
        // held before.
        this.owner.viewModel.requestCounter.set(cataloguePagination.items.size());
        return Unit.INSTANCE;
    }
}
