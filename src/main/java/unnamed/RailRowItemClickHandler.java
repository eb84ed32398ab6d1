/*
 * Forwards a click on a rail row item to the owning sport screen's view model. The first argument
 * is a Number passed on as an int, and the second is the clicked item. The adapter's current
 * state.index serves as the row index, and its getItem result as the row. Id 0 serves a
 * SportFragment and id 1 a SportTournamentFragment. Both set the fragment's pendingRefresh before
 * dispatching, but only id 0 also calls updateFocusState(true).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.recycler.rail.row.ItemsProvider;
import app.sport.tournament.SportFragment;
import ru.app.feature.sport.tv.ui.SportTournamentFragment;
import app.sport.viewmodel.ShowcaseViewModel;
import app.sport.viewmodel.SportViewModel;
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;
import kotlin.jvm.functions.Function2;

public final class RailRowItemClickHandler extends Lambda implements Function2 {
    /**
     * Must be a RailRowAdapter; its state.index is read at click time, not at construction.
     */
    public final Object adapter;
    // selects which of the merged lambda bodies runs
    public final int classId;
    public final Object adapterOwner;
    public final Object fragment;

    public RailRowItemClickHandler(int i, Object obj, Object obj2, Object obj3) {
        super(2);
        this.classId = i;
        this.adapter = obj;
        this.adapterOwner = obj2;
        this.fragment = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        if (i == 0) {
            int intValue = ((Number) obj).intValue();
            Intrinsics.checkNotNullParameter(obj2, "item");
            SportFragment sportFragment = (SportFragment) this.fragment;
            // Set before the view model check, so it stays true even when the code below throws
            // for an uninitialised viewModel.
            sportFragment.pendingRefresh = true;
            SportViewModel sportViewModel = sportFragment.viewModel;
            if (sportViewModel != null) {
                RailRowAdapter railRowAdapter = (RailRowAdapter) this.adapter;
                // Example: if state.index is 2, getItem(2) supplies the row, and 2 is passed as
                // the row index alongside the clicked item and its int.
                int i2 = railRowAdapter.state.index;
                ItemsProvider item = railRowAdapter.getItem(i2);
                Intrinsics.checkNotNullParameter(obj2, "item");
                sportViewModel.updateFocusState(true);
                sportViewModel.getItemClickListener().onItemClick(obj2, intValue, i2, item);
                return unit;
            }
            // Kotlin lateinit access error: this throws UninitializedPropertyAccessException
            // naming viewModel, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (i == 1) {
            int intValue2 = ((Number) obj).intValue();
            Intrinsics.checkNotNullParameter(obj2, "item");
            SportTournamentFragment sportTournamentFragment = (SportTournamentFragment) this.fragment;
            sportTournamentFragment.pendingRefresh = true;
            ShowcaseViewModel showcaseViewModel2 = sportTournamentFragment.viewModel;
            if (showcaseViewModel2 != null) {
                RailRowAdapter railRowAdapter2 = (RailRowAdapter) this.adapter;
                int i3 = railRowAdapter2.state.index;
                ItemsProvider item2 = railRowAdapter2.getItem(i3);
                Intrinsics.checkNotNullParameter(obj2, "item");
                showcaseViewModel2.getItemClickListener().onItemClick(obj2, intValue2, i3, item2);
                return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            throw null;
        }
    }
}
