/*
 * Creates, once at class initialisation, the shared spec for tournament hover rows from the inner
 * recycler's id and the tournament inflater.
 */
package app.tv.hover.rail.row.delegate.tournament;

import app.recycler.prefetch.ViewHolderSpec;
import app.rail.hover.row.HoverRailRowDelegate;
import tv.fenvinor.androidtv.R;

public abstract class TournamentRowConfig {

  public static final ViewHolderSpec tournamentRowConfig = HoverRailRowDelegate.Companion.createBindingDelegate(
      R.id.itemHoverTournamentRecycler, TournamentHoverInflater.INSTANCE);
}
