/*
 * Handles a tournament click on the sport screen. It fetches the showcase view model through the
 * owning fragment and passes the clicked tournament to onTournamentClick, doing nothing else.
 */
package app.sport.tournament;

import java.util.Objects;

import app.sport.viewmodel.ShowcaseViewModel;
import app.tv.items.TournamentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TournamentClickHandler extends Lambda<Unit> implements Function1<TournamentItem, Unit> {
    public final SportFragment owner;

    public TournamentClickHandler(SportFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(TournamentItem tournament) {
        // The argument is checked twice, under two names; a null tournament fails here, before the
        // view model is looked up.
        Intrinsics.checkNotNullParameter(tournament, "it");
        ShowcaseViewModel shViewModel = SportFragment.requireViewModel(this.owner);
        Objects.requireNonNull(shViewModel);
        Intrinsics.checkNotNullParameter(tournament, "tournament");
        shViewModel.onTournamentClick(tournament);
        return Unit.INSTANCE;
    }
}
