/*
 * One-argument callback for the tournament screen. On each call it sets the fragment's
 * featuredRowSource flag to false and returns false, whatever number is passed in.
 */
package app.sport.tournament;

import androidx.recyclerview.widget.RailsRecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagResetHandler extends Lambda implements Function1 {
    public final TournamentFragment owner;

    public FlagResetHandler(RailsRecyclerView recyclerView, TournamentFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).intValue();
        this.owner.featuredRowSource = false;
        return Boolean.FALSE;
    }
}
