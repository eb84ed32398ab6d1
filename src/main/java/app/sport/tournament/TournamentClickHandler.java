package app.sport.tournament;

import java.util.Objects;

import app.sport.viewmodel.ShowcaseViewModel;
import app.tv.items.TournamentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a tournament: it resolves the fragment's view model and passes the tournament
 * on.
 */
public final class TournamentClickHandler extends Lambda implements Function1 {
    public final TournamentOwner owner;

    public TournamentClickHandler(TournamentOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        TournamentItem tournament = (TournamentItem) p1;
        Intrinsics.checkNotNullParameter(tournament, "it");
        ShowcaseViewModel shViewModel = SportFragment.requireViewModel(this.owner.sportFragment);
        Objects.requireNonNull(shViewModel);
        // This is a second null check on the same item, reported under the name "tournament".
        Intrinsics.checkNotNullParameter(tournament, "tournament");
        // The click delegate decides what happens next; this handler only forwards the item.
        shViewModel.clickDelegate.showState(tournament);
        return Unit.INSTANCE;
    }
}
