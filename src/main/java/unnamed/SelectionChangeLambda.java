/*
 * Receives a selected position and a second integer from a two-argument callback, and updates the
 * sport or tournament fragment that owns it. Only the first argument affects the result. Kind 0
 * also reports the sport selection, and an unknown kind ends in throw null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import app.sport.tournament.SportFragment;
import app.sport.tournament.TournamentFragment;

public final class SelectionChangeLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int kind;
    public final java.lang.Object extra;
    public final java.lang.Object owner;

    public SelectionChangeLambda(int i, java.lang.Object obj, java.lang.Object obj2) {
        super(2);
        this.kind = i;
        this.extra = obj;
        this.owner = obj2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.kind) {
            case 0: {
                int intValue = ((java.lang.Number) obj).intValue();
                ((java.lang.Number) obj2).intValue();
                SportFragment sportFragment = (SportFragment) this.owner;
                SportFragment.Companion companion = SportFragment.Companion;
                // The position is stored before onSportSelected runs, and the sport id passed
                // along is read from the fragment's view model at call time.
                sportFragment.updateSelectedPosition(intValue);
                SportFragment fragment = (SportFragment) this.owner;
                SportFragment.onSportSelected(fragment, intValue, SportFragment.getViewModel(fragment).sportId);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = ((java.lang.Number) obj).intValue();
                ((java.lang.Number) obj2).intValue();
                TournamentFragment tournamentFragment = (TournamentFragment) this.owner;
                KProperty[] delegatedProperties = TournamentFragment.$$delegatedProperties;
                // A tournament selection only updates the stored position and triggers no further
                // callback.
                tournamentFragment.updateSelectedPosition(intValue);
                return Unit.INSTANCE;
            }
            default:
                break;
        }
        throw null;
    }
}
