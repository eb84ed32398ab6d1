/*
 * Restarts catalogue loading when invoked and returns a new, empty MutableLiveData. Paging is
 * reset on the owner's view model first. Items are then loaded with the view model's
 * requestCounter, which holds the item count last stored by ObserveCollectionCoroutine.
 */
package app.collectionlist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerFunction extends Lambda<MutableLiveData<?>> implements Function1<Unit, MutableLiveData<?>> {
    public final ViewModelOwner owner;

    public ViewModelOwnerFunction(ViewModelOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override // Function1
    public MutableLiveData<?> invoke(Unit unit) {
        this.owner.this$0.resetPaging();
        MutableLiveData<?> liveData = new MutableLiveData<>();
        CollectionListViewModel viewModel = this.owner.this$0;
        viewModel.loadCatalogueItems(10, viewModel.requestCounter.get());
        return liveData;
    }
}
