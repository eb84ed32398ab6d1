/*
 * Holds the view-holder spec for tournament hover cells. The spec is built once in the static
 * initializer from TournamentHoverInflater, with the argument 4 passed to create.
 */
package app.rail.cell.delegates.third;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class TournamentHoverType {
    public static final ViewHolderSpec tournamentBinding;

    static {
        DslRailCellDelegate.Companion companion = DslRailCellDelegate.Companion;
        tournamentBinding = companion.create(TournamentHoverInflater.INSTANCE, 4);
    }
}
