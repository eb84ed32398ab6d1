/*
 * Builds the arrays of list cell delegates for the sport screens: one set for navigation rails and
 * one for the featured cover row. The navigation set maps program, game, live event, collection
 * and ListRow items to their cell delegates, and each delegate gets only the click callback for
 * its own item type. The cover set has a game cell and a live event cell, and both share one cover
 * loader that takes a String. registerDelegates is a second entry point to the cover set. Nothing
 * is cached, so every call makes new delegate instances.
 */
package app.sport.adapters;

import app.rail.items.SportsMatchItem;
import app.rail.items.LiveContentItem;
import app.rail.items.SmallProgramItem;
import app.rail.items.SmallSportCollectionItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import app.sport.tournament.delegates.FeaturedGameDelegate;
import app.sport.tournament.delegates.FeaturedLiveEventDelegate;
import app.sport.tournament.delegates.FeaturedLiveEventMatcherKt;
import app.sport.tournament.delegates.FocusAwareViewHolder;
import app.sport.tournament.delegates.FocusableCellDelegate;
import app.sport.tournament.delegates.NoOpCallbackKt;
import app.sport.tournament.delegates.SportNavigateDefaults;
import app.sport.tournament.delegates.SportNavigateRegistrar;
import app.tv.items.ContentTreeNode;
import app.tv.items.EventItem;
import app.tv.items.GameItem;
import app.tv.items.ListRow;
import app.tv.recycler.delegates.cards.SportCollectionDelegate;
import app.tv.recycler.delegates.cards.SportGameDelegate;
import app.tv.recycler.delegates.cards.SportLiveEventDelegate;
import app.tv.recycler.delegates.cards.SportProgramDelegate;
import ui.rail.cell.DslRailCellDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SportAdapterFactory {
    public static final AdapterDelegate<List<Object>>[] createNavigateDelegates(Function1<? super ListRow, Unit> onListRowClickListener, Function1<? super SportsMatchItem, Unit> sportsMatchClickListener, Function1<? super LiveContentItem, Unit> onLiveContentClickListener, Function1<? super SmallProgramItem, Unit> programClickListener, Function1<? super SmallSportCollectionItem, Unit> onCollectionClickListener) {
        // Returns five delegates. The first four are card delegates, each given its matching click
        // callback. The last is a DSL rail cell for ListRow items, assembled from the shared
        // navigate view spec, the registrar that binds icon and title, the featured-live-event
        // matcher and a no-op callback, so only the ListRow click reaches that cell.
        return new AdapterDelegate[] {new SportProgramDelegate(programClickListener), new SportGameDelegate(sportsMatchClickListener), new SportLiveEventDelegate(onLiveContentClickListener), new SportCollectionDelegate(onCollectionClickListener), new DslRailCellDelegate(SportNavigateDefaults.navigateDelegate, SportNavigateRegistrar.INSTANCE, FeaturedLiveEventMatcherKt.getFeaturedLiveEventMatcher(), onListRowClickListener, NoOpCallbackKt.getNoOpCallback())};
    }

    /**
     * Returns two cover delegates, one for games and one for live events. Each takes its live
     * click, its watch-now click and the shared loader, so a game uses the two GameItem callbacks
     * and an event uses the two EventItem callbacks.
     */
    public static final FocusableCellDelegate<?, ContentTreeNode, ? extends FocusAwareViewHolder>[] createCoverDelegates(Function1<? super GameItem, Unit> coverGameLiveClickListener, Function1<? super EventItem, Unit> coverEventLiveClickListener, Function1<? super GameItem, Unit> coverGameWatchNowClickListener, Function1<? super EventItem, Unit> coverEventWatchNowClickListener, Function1<? super String, Unit> coverLoader) {
        // Only coverLoader is checked here, so a null loader fails before any delegate is built;
        // the click listeners are passed on as they are.
        Intrinsics.checkNotNullParameter(coverLoader, "coverLoader");
        return new FocusableCellDelegate[] {new FeaturedGameDelegate(coverGameLiveClickListener, coverGameWatchNowClickListener, coverLoader), (FocusableCellDelegate)new FeaturedLiveEventDelegate(coverEventLiveClickListener, coverEventWatchNowClickListener, coverLoader)};
    }

    /**
     * The featured row's cells, as the sport screen names them: the same delegates as
     * createCoverDelegates (game card, event card, game watch and event watch clicks, then the
     * cover loader).
     */
    public static final FocusableCellDelegate<?, ContentTreeNode, ? extends FocusAwareViewHolder>[] registerDelegates(Function1<? super GameItem, Unit> coverGameLiveClickListener, Function1<? super EventItem, Unit> coverEventLiveClickListener, Function1<? super GameItem, Unit> coverGameWatchNowClickListener, Function1<? super EventItem, Unit> coverEventWatchNowClickListener, Function1<? super String, Unit> coverLoader) {
        // Forwards all five arguments in the same order, so the coverLoader null check and the
        // fresh delegate instances both come from createCoverDelegates.
        return createCoverDelegates(coverGameLiveClickListener, coverEventLiveClickListener, coverGameWatchNowClickListener, coverEventWatchNowClickListener, coverLoader);
    }
}
