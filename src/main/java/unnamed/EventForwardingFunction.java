/*
 * Routes an EventItem picked on a sport screen to the showcase view model of the fragment behind
 * it. Variants 0 and 1 reach that fragment through a PurchaseContext and
 * SportFragment.requireViewModel. Variants 2 and 3 go through a TournamentHolder and
 * TournamentScreen.requireViewModel. Even variants open the event's card with the whole item, and
 * odd variants report a catalogue click with only the item's event field. Each variant rejects a
 * null item before it touches the view model.
 */
package unnamed;

import app.sport.tournament.SportFragment;
import app.sport.tournament.TournamentScreen;
import app.sport.viewmodel.ShowcaseViewModel;
import app.tv.items.EventItem;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventForwardingFunction extends Lambda implements Function1 {
    public final int variant;
    /**
     * Must be a PurchaseContext for variants 0 and 1 and a TournamentHolder for 2 and 3; the cast
     * is done on each invoke.
     */
    public final Object owner;

    public EventForwardingFunction(int i, Object obj) {
        super(1);
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                EventItem eventItem = (EventItem) obj;
                Intrinsics.checkNotNullParameter(eventItem, "it");
                SportFragment.requireViewModel(((PurchaseContext) this.owner).owner).showCard(eventItem);
                return unit;
            case 1:
                EventItem eventItem2 = (EventItem) obj;
                Intrinsics.checkNotNullParameter(eventItem2, "it");
                ShowcaseViewModel requireViewModel = SportFragment.requireViewModel(((PurchaseContext) this.owner).owner);
                Objects.requireNonNull(requireViewModel);
                Intrinsics.checkNotNullParameter(eventItem2, "event");
                // Only the inner event is passed on here, while the showCard branches pass the
                // whole item.
                requireViewModel.onCatalogueItemClick(eventItem2.event);
                return unit;
            case 2:
                EventItem eventItem3 = (EventItem) obj;
                Intrinsics.checkNotNullParameter(eventItem3, "it");
                TournamentScreen.requireViewModel(((TournamentHolder) this.owner).owner).showCard(eventItem3);
                return unit;
            case 3:
                EventItem eventItem4 = (EventItem) obj;
                Intrinsics.checkNotNullParameter(eventItem4, "it");
                ShowcaseViewModel showcaseViewModel = TournamentScreen.requireViewModel(((TournamentHolder) this.owner).owner);
                Objects.requireNonNull(showcaseViewModel);
                Intrinsics.checkNotNullParameter(eventItem4, "event");
                showcaseViewModel.onCatalogueItemClick(eventItem4.event);
                return unit;
            default:
                throw null;
        }
    }
}
