/*
 * Focus listener for stand-alone subscription cards. On each focus change it takes the card's more
 * button from the holder's binding, showing it while the card has focus and hiding it otherwise.
 * The singleton keeps no state, so CardBindingSetup can register the same instance for every cell.
 */
package app.subscriptions.tv.main.rows;

import android.view.View;

import ui.rail.cell.FocusChangedEvent;
import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsStandAloneCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreButtonVisibility extends Lambda implements Function1 {
    public static final MoreButtonVisibility INSTANCE = new MoreButtonVisibility();

    public MoreButtonVisibility() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        FocusChangedEvent event = (FocusChangedEvent) o;
        Intrinsics.checkNotNullParameter(event, "$receiver");
        // The cast requires the holder to carry this card's binding type; the stand-alone cell
        // delegate has to create it that way.
        View view = ((ItemSubscriptionsStandAloneCardBinding) event.getHolder().binding).subscriptionStandAloneCardMoreButton;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.subscript…nStandAloneCardMoreButton");
        // INVISIBLE, not GONE, so the button keeps its space and the card layout does
        // not shift as focus moves.
        view.setVisibility(!event.getHasFocus() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
