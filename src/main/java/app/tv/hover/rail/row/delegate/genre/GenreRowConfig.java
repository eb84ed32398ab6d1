/*
 * Builds, once at class initialisation, the shared spec for genre hover rows from the inner
 * recycler's id and the genre inflater.
 */
package app.tv.hover.rail.row.delegate.genre;

import app.recycler.prefetch.ViewHolderSpec;
import app.rail.hover.row.HoverRailRowDelegate;
import tv.fenvinor.androidtv.R;

public abstract class GenreRowConfig {

  public static final ViewHolderSpec genreRowConfig = HoverRailRowDelegate.Companion.createBindingDelegate(
      R.id.itemHoverGenreRecycler, GenreHoverInflater.INSTANCE);
}
