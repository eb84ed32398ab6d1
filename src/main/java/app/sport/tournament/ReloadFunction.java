/*
 * Zero-argument function that calls reloadRootCollection on the view model it was built with.
 * Callers that take a plain function can trigger the reload without holding the view model.
 */
package app.sport.tournament;

import app.sport.viewmodel.TournamentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReloadFunction extends FunctionReferenceImpl implements Function0 {
    public ReloadFunction(TournamentViewModel tournamentViewModel) {
        super(0, tournamentViewModel, TournamentViewModel.class, "reloadRootCollection", "reloadRootCollection()V", 0);
    }

    @Override
    public Object invoke() {
        ((TournamentViewModel) this.receiver).reloadRootCollection();
        return Unit.INSTANCE;
    }
}
