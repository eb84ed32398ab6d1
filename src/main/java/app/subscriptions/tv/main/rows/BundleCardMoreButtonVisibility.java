/*
 * Focus handler for bundle cards that shows the card's more button only while the cell has focus.
 * It reads the button from the holder's ItemSubscriptionsBundleCardBinding in the
 * FocusChangedEvent, so it only works for cells inflated with that binding.
 */
package app.subscriptions.tv.main.rows;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsBundleCardBinding;

import ui.rail.cell.FocusChangedEvent;

public final class BundleCardMoreButtonVisibility extends Lambda implements Function1 {
    public static final BundleCardMoreButtonVisibility INSTANCE = new BundleCardMoreButtonVisibility();

    public BundleCardMoreButtonVisibility() {
        super(1);
    }

    @Override
    public Object invoke(Object focusChangedEvent) {
        FocusChangedEvent $receiver = (FocusChangedEvent) focusChangedEvent;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        View view = ((ItemSubscriptionsBundleCardBinding) $receiver.getHolder().binding).itemSubscriptionBundleCardBestMoreButton;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.itemSubsc\u2026nBundleCardBestMoreButton");
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the card does not
        // reflow when focus moves.
        view.setVisibility(!$receiver.getHasFocus() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
