/*
 * Reacts to a GameItem picked in the sport screens, with two actions for each of two fragments.
 * Ids 0 and 2 pass the item to showContent on the view model of a SportFragment or
 * SportTournamentFragment. Ids 1 and 3 pass its game field to onCatalogueItemClick. The owner is a
 * row holder whose this$0 field reaches that fragment. Every handled id returns Unit; any other id
 * throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tv.items.GameItem;
import app.sport.tournament.SportFragment;
import ru.app.feature.sport.tv.ui.SportTournamentFragment;
import app.sport.viewmodel.ShowcaseViewModel;

public final class GameSelectionHandler extends Lambda implements Function1 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be a SportRowOwner for ids 0 and 1 and a TournamentRowOwner for ids 2 and 3; a mismatch
     * fails with ClassCastException on invoke.
     */
    public final Object owner;

    public GameSelectionHandler(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The cast runs before the id check, so a non-GameItem argument fails with
        // ClassCastException whatever the id.
        GameItem gameItem = (GameItem) obj;
        int i = this.classId;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(gameItem, "it");
            SportFragment.requireViewModel(((SportRowOwner) this.owner).this$0).showContent(gameItem);
            return unit;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(gameItem, "it");
            ShowcaseViewModel requireViewModel = SportFragment.requireViewModel(((SportRowOwner) this.owner).this$0);
            Objects.requireNonNull(requireViewModel);
            Intrinsics.checkNotNullParameter(gameItem, "game");
            requireViewModel.onCatalogueItemClick(gameItem.game);
            return unit;
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter(gameItem, "it");
            SportTournamentFragment.requireViewModel(((TournamentRowOwner) this.owner).this$0).showContent(gameItem);
            return unit;
        } else if (i == 3) {
            Intrinsics.checkNotNullParameter(gameItem, "it");
            ShowcaseViewModel requireViewModel2 = SportTournamentFragment.requireViewModel(((TournamentRowOwner) this.owner).this$0);
            Objects.requireNonNull(requireViewModel2);
            Intrinsics.checkNotNullParameter(gameItem, "game");
            requireViewModel2.onCatalogueItemClick(gameItem.game);
            return unit;
        } else {
            throw null;
        }
    }
}
