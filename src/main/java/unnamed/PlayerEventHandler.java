/*
 * Handles an integer event value for three screens, and each acts only when the value is 17. Id 1
 * sets the payment products view model's session state to OPEN. Id 2 turns search off on a
 * SearchFragment. Id 3 reports lost focus to a CollectionListFragment's view model. The returned
 * Boolean depends only on the id: false for id 1 and true for ids 2 and 3, whether or not the
 * value matched.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.collectionlist.viewmodel.CollectionListFragment;
import app.domain.payment.SessionState;
import app.payment.methods.ConsumptionFragment;
import app.search.tv.ui.SearchFragment;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;

public final class PlayerEventHandler extends Lambda implements Function1 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Its type depends on the id: ConsumptionFragment for 1, SearchFragment for 2,
     * CollectionListFragment for 3.
     */
    public final Object owner;

    public PlayerEventHandler(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = Boolean.TRUE;
        int i = this.classId;
        // Id 0 (another version's catalogue row header) is left out.
        if (i == 1) {
            int intValue = ((Number) obj).intValue();
            // The view model is fetched even when the value is not 17.
            PaymentProductsViewModel requireViewModel = ((ConsumptionFragment) this.owner).getViewModel();
            Objects.requireNonNull(requireViewModel);
            if (intValue == 17) {
                requireViewModel.updateSessionState(SessionState.OPEN);
            }
            // Id 1 returns false even after changing the state, unlike ids 2 and 3.
            return Boolean.FALSE;
        } else if (i == 2) {
            if (((Number) obj).intValue() == 17) {
                SearchFragment searchFragment = (SearchFragment) this.owner;
                SearchFragment.Companion companion = SearchFragment.Companion;
                searchFragment.setSearchActive(false);
            }
            return bool;
        } else if (i == 3) {
            if (((Number) obj).intValue() == 17) {
                ((CollectionListFragment) this.owner).getViewModel().onFocusChanged(false);
            }
            return bool;
        } else {
            // Ids other than 1 to 3 throw NullPointerException.
            throw null;
        }
    }
}
