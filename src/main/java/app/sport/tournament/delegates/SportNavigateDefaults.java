/*
 * One shared view spec for navigation rail cells, built once at class load from
 * SportNavigateInflater.
 */
package app.sport.tournament.delegates;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class SportNavigateDefaults {
    public static final ViewHolderSpec navigateDelegate = DslRailCellDelegate.Companion.create(SportNavigateInflater.INSTANCE, 3);
}
