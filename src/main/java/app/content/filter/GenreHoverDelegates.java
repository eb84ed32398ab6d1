/*
 * Holds the shared ViewHolderSpec for genre hover cells, built from GenreHoverInflater.
 */
package app.content.filter;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class GenreHoverDelegates {
    public static final ViewHolderSpec genreHoverCellSpec = DslRailCellDelegate.Companion.create(GenreHoverInflater.INSTANCE, 4);
}
