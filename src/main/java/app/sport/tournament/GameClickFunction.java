/*
 * Wraps TournamentViewModel.onGameClick as a one-argument function that game cards can call with
 * their clicked item. The strings given to the superclass only describe the target, and invoke
 * calls it on the stored receiver.
 */
package app.sport.tournament;

import app.rail.items.SmallGameItem;
import app.sport.viewmodel.TournamentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GameClickFunction extends FunctionReferenceImpl implements Function1 {
    public GameClickFunction(TournamentViewModel tournamentViewModel) {
        super(1, tournamentViewModel, TournamentViewModel.class, "onGameClick", "onGameClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallGameItem;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-SmallGameItem argument throws ClassCastException; a null one fails the check
        // below.
        SmallGameItem item = (SmallGameItem) p1;
        Intrinsics.checkNotNullParameter(item, "p1");
        ((TournamentViewModel) this.receiver).onGameClick(item);
        return Unit.INSTANCE;
    }
}
