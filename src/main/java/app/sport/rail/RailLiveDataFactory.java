/*
 * One-argument lambda bound to a RailOwner that turns the uiState flow of the owner's enclosing
 * object into LiveData. The Unit argument is ignored, and each invocation builds a new LiveData
 * and starts a new rail coroutine.
 */
package app.sport.rail;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

public final class RailLiveDataFactory extends Lambda implements Function1<Unit, Object> {
    public final RailOwner owner;

    public RailLiveDataFactory(RailOwner railOwner) {
        super(1);
        this.owner = railOwner;
    }

    @Override
    public Object invoke(Unit unit) {
        // Exposes the view model's UI state as LiveData with a 5 s timeout and launches the rail coroutine
        StateFlow<HoverSportUiState> uiState = this.owner.this$0.uiState;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // asLiveData collects uiState while the LiveData has active observers and keeps collecting
        // for 5000 ms after the last one leaves, so reattaching within that window does not
        // restart collection.
        LiveData coroutineLiveData = FlowLiveDataConversions.asLiveData(uiState, context, 5000L);
        // The coroutine runs in the enclosing object's own scope with default start, apart from
        // the LiveData's observers; two invocations start two coroutines.
        kotlinx.coroutines.BuildersKt.launch(this.owner.this$0, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RailLaunchCoroutine(null, this));
        return coroutineLiveData;
    }
}
