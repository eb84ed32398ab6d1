/*
 * Holds the shared ViewHolderSpec for genre to-start hover cells, built from
 * GenreToStartHoverInflater.
 */
package app.content.filter;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class GenreToStartDelegates {
    public static final ViewHolderSpec genreToStartCellSpec = DslRailCellDelegate.Companion.create(GenreToStartHoverInflater.INSTANCE, 1);
}
