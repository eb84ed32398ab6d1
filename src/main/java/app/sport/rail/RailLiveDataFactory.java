package app.sport.rail;

import p3.q.CoroutineLiveData;

import t3.Unit;
import t3.s.EmptyCoroutineContext;
import t3.u.b.Function1;
import t3.u.c.Lambda;

import u3.b.l2.m0;

/**
 * Builds the rail LiveData once the input Unit arrives.
 */
public final class RailLiveDataFactory extends Lambda implements Function1<Unit, Object> {
    public final RailOwner owner;

    public RailLiveDataFactory(RailOwner railOwner) {
        super(1);
        this.owner = railOwner;
    }

    @Override
    public Object invoke(Unit unit) {
        // Exposes the view model's UI state as LiveData with a 5 s timeout and launches the rail coroutine
        m0<HoverSportUiState> uiState = this.owner.this$0.uiState;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        p3.q.l block = new p3.q.l(uiState, null);
        // The 5000 ms timeout lets collection survive short gaps without observers, such as a
        // configuration change.
        CoroutineLiveData coroutineLiveData = new CoroutineLiveData<>(context, 5000L, block);
        // Each invocation also launches a new rail coroutine, so calling it twice starts two.
        r3.c.a.d.a.p1(this.owner.this$0, null, null, new RailLaunchCoroutine(null, this), 3, null);
        return coroutineLiveData;
    }
}
