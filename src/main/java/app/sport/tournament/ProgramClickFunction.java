/*
 * Wraps TournamentViewModel.onProgramClick as a one-argument function for program cards. The
 * method name and signature given to the superclass only describe the reference, and invoke calls
 * the receiver itself.
 */
package app.sport.tournament;

import app.rail.items.SmallProgramItem;
import app.sport.viewmodel.TournamentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramClickFunction extends FunctionReferenceImpl implements Function1 {
    public ProgramClickFunction(TournamentViewModel tournamentViewModel) {
        super(1, tournamentViewModel, TournamentViewModel.class, "onProgramClick", "onProgramClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallProgramItem;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // A wrong argument type throws ClassCastException, and null is rejected by the next check.
        SmallProgramItem item = (SmallProgramItem) p1;
        Intrinsics.checkNotNullParameter(item, "p1");
        ((TournamentViewModel) this.receiver).onProgramClick(item);
        return Unit.INSTANCE;
    }
}
