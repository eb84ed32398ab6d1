/*
 * Declares what a sport showcase screen exposes to its rails. It has one click callback per item
 * kind, each receiving the clicked item itself so the handler can choose navigation for that type.
 * It also exposes an error-message event, a RailClickDelegate router and a score holder.
 */
package app.sport.analytics;

import androidx.lifecycle.MutableLiveData;

import app.core.viewmodel.rx.SingleLiveEvent;
import app.rail.items.LiveContentItem;
import app.rail.items.SmallProgramItem;
import app.rail.items.SmallSportCollectionItem;
import app.rail.items.SportsMatchItem;
import app.tv.items.EventItem;
import app.tv.items.GameItem;
import app.tv.items.ListRow;
import app.tv.items.TournamentItem;

public interface ShowcaseView {

    void onTournamentClick(TournamentItem tournamentItem);
    SingleLiveEvent<String> getErrorMessage();
    RailClickDelegate getRouter();
    void onListRowClick(ListRow row);
    void onSmallProgramClick(SmallProgramItem smallProgramItem);
    void onSportsMatchClick(SportsMatchItem sportsMatchItem);
    void onSmallSportCollectionClick(SmallSportCollectionItem smallSportCollectionItem);
    void onGameClick(GameItem gameItem);
    /**
     * The score is exposed as MutableLiveData, so callers can set it as well as observe it.
     */
    MutableLiveData<Integer> getScore();
    void onLiveContentClick(LiveContentItem contentItem);
    void onEventClick(EventItem eventItem);

}
