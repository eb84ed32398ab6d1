/*
 * Wraps TournamentViewModel.onLiveEventClick as a one-argument function, so live event cards can
 * pass their clicked item to the view model. The superclass strings only describe the target;
 * invoke calls it directly.
 */
package app.sport.tournament;

import app.rail.items.SmallLiveEventItem;
import app.sport.viewmodel.TournamentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LiveEventClickFunction extends FunctionReferenceImpl implements Function1 {
    public LiveEventClickFunction(TournamentViewModel tournamentViewModel) {
        super(1, tournamentViewModel, TournamentViewModel.class, "onLiveEventClick", "onLiveEventClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallLiveEventItem;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // Any other argument type throws ClassCastException here, and null fails the check below.
        SmallLiveEventItem item = (SmallLiveEventItem) p1;
        Intrinsics.checkNotNullParameter(item, "p1");
        ((TournamentViewModel) this.receiver).onLiveEventClick(item);
        return Unit.INSTANCE;
    }
}
