/*
 * Holds the shared ViewHolderSpec for genre show-all hover cells, built from
 * GenreShowAllHoverInflater.
 */
package app.content.filter;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class GenreShowAllDelegates {
    public static final ViewHolderSpec genreShowAllCellSpec = DslRailCellDelegate.Companion.create(GenreShowAllHoverInflater.INSTANCE, 1);
}
