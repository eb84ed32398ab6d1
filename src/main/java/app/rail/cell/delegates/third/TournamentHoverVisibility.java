/*
 * Handles focus changes on tournament hover cells by showing the action button while the cell has
 * focus and hiding it otherwise. TournamentHoverConfigurator registers it, and it acts on the
 * button that TournamentHoverInflater created and TournamentHoverBinder labelled.
 */
package app.rail.cell.delegates.third;

import android.view.View;

import app.tv.rail.holders.ButtonCardHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rail.cell.FocusChangedEvent;

public final class TournamentHoverVisibility extends Lambda<Unit> implements Function1<FocusChangedEvent, Unit> {
    public static final TournamentHoverVisibility INSTANCE = new TournamentHoverVisibility();

    public TournamentHoverVisibility() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FocusChangedEvent focusChangedEvent) {
        Intrinsics.checkNotNullParameter(focusChangedEvent, "$receiver");
        // The holder's binding must be a ButtonCardHolder, or this cast fails. For example, a
        // focus gain makes the button VISIBLE, and a focus loss makes it GONE.
        View button = ((ButtonCardHolder) focusChangedEvent.getHolder().binding).button;
        Intrinsics.checkNotNullExpressionValue(button, "holder.binding.itemHoverTournamentButton");
        // GONE, so an unfocused cell gives up the button's space.
        button.setVisibility(focusChangedEvent.getHasFocus() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
