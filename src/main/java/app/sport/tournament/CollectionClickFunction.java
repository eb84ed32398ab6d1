/*
 * Wraps TournamentViewModel.onCollectionClick as a one-argument function, so a collection card can
 * hand its clicked item straight to the view model. The name and signature strings passed to the
 * superclass only describe the target; invoke calls the method directly on the stored receiver.
 */
package app.sport.tournament;

import app.rail.items.SmallSportCollectionItem;
import app.sport.viewmodel.TournamentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionClickFunction extends FunctionReferenceImpl implements Function1 {
    public CollectionClickFunction(TournamentViewModel tournamentViewModel) {
        super(1, tournamentViewModel, TournamentViewModel.class, "onCollectionClick", "onCollectionClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallSportCollectionItem;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument of another type throws ClassCastException here; a null one fails the check
        // below.
        SmallSportCollectionItem item = (SmallSportCollectionItem) p1;
        Intrinsics.checkNotNullParameter(item, "p1");
        ((TournamentViewModel) this.receiver).onCollectionClick(item);
        return Unit.INSTANCE;
    }
}
